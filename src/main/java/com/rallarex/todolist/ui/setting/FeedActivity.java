/*
 * Hosts a web page for user feedback inside the app. initView2 enables JavaScript and DOM storage,
 * installs a WebViewClient and a WebChromeClient, and opens the page with a POST body built from
 * the user's nickname, avatar URL and id taken from AppPrefs. When the page asks for a file, the
 * chrome client stores the page's callback in filePathCallback and opens a system image picker
 * with request code 123. onActivityResult turns the picker's result into URIs, passes them to that
 * callback and clears it. The back button walks the web history before closing the screen.
 */
package com.rallarex.todolist.ui.setting;

import app.util.AppPrefs;
import app.ui.widget.AppHelper;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;

public class FeedActivity extends BaseActivity {

    @BindView(R.id.custom_webView)
    public WebView customWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView2() {
        String nickName = AppPrefs.getUserNickname();
        String headImgUrl = AppPrefs.getUserHeadImgUrl();
        String userId = AppPrefs.getUserId();

        customWebView.getSettings().setJavaScriptEnabled(true);

        customWebView.getSettings().setDomStorageEnabled(true);

        // The client's lastUrl holds the URL of the most recent page start, and only this client
        // updates it.
        WebViewClient webViewClient = new WebViewClient() {
            // 记录上一次开始加载的 URL
            public String lastUrl;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                lastUrl = url; // 更新 lastUrl
            }

            // 拦截 URL 请求
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A request for the URL of the page currently loading is loaded explicitly and
                // reported as handled; any other URL gets the default handling, which lets the
                // WebView load it. lastUrl starts null, so a non-null URL cannot match before the
                // first page start.
                if (TextUtils.equals(lastUrl,url)) {
                    // URL 相同，进行特定的处理
                    view.loadUrl(url); // 加载 URL
                    return true; // 返回 true 表示已处理加载操作
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };

        customWebView.setWebViewClient(webViewClient);

        customWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                // The page's callback must be answered exactly once; onActivityResult does that
                // and then clears the field. Only image types are offered, and returning true
                // tells the WebView that the chooser is handled here.
                FeedActivity.this.filePathCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");

                // Request code 123 is the value onActivityResult checks to recognise this picker's
                // result.
                FeedActivity.this.startActivityForResult(Intent.createChooser(i, "Image Chooser"), 123);

                return true;
            }
        });

        // Each user value is percent-encoded with Uri.encode. The builder carries the nickname and
        // avatar keys, the encoded avatar, the openid key and the encoded id are passed alongside
        // it to AppHelper.appendThreeStrings, and the String it returns becomes the POST body.
        String postData = AppHelper.appendThreeStrings(new StringBuilder().append("nickname=").append(Uri.encode(nickName)).append("&avatar="), Uri.encode(headImgUrl), "&openid=", Uri.encode(userId));
        customWebView.postUrl("https://support.qq.com/product/YOUR_PRODUCT_ID", postData.getBytes());
    }

    /**
     * Set only while a chooser opened by the page is waiting for a result.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode==123) {
            if (filePathCallback == null) {
                return;
            }

            //source is from File Chooser
            if (intent != null && resultCode == Activity.RESULT_OK) {
                //获取选择图片的Uri
                Uri image = intent.getData();
            }
        }



        // Results for other request codes, or arriving when no chooser is waiting, are ignored.
        if (filePathCallback == null || requestCode != 123) {
            return;
        }

        // results stays null when the picker was cancelled or returned no intent; passing null to
        // the callback tells the WebView that nothing was chosen.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // A multi-item pick fills one slot per ClipData item, but a non-null data string then
            // replaces the array with a single URI. With a clip of 3 items and a data URI both
            // present, the page receives only the one data URI.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    results[i] = clipData.getItemAt(i).getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        filePathCallback.onReceiveValue(results);
        // Clearing the field means a late or repeated result cannot answer the same callback
        // twice, and the next chooser request starts fresh.
        filePathCallback = null;

    }


    @OnClick({R.id.mBtnBack, R.id.mBtnClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnBack://返回
                // Back finishes the activity only when the web view has no history left; close
                // finishes it whatever the history.
                if (customWebView.canGoBack()) {
                    // 返回网页的上一页
                    customWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.mBtnClose://关闭
                finish();
                break;

        }
    }

}
