/*
 * Displays a web page whose title and URL arrive as intent extras. The progress bar follows the
 * web view's load progress, and the page's own title fills the header when no title was passed.
 * The chrome client reads pageTitle and the bound views, so these must be set before its callbacks
 * arrive. The web view is destroyed along with the activity.
 */
package com.rallarex.todolist.ui;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.CustomWebView;
import com.rallarex.todolist.widget.WebProgress;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    public CustomWebView mCWV;
    @BindView(R.id.webProgerssBar)
    public WebProgress mProgerssBar;

    public String pageTitle = "";
    public String pageUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView2() {
        // Either extra may be missing, which leaves the field null; TextUtils.isEmpty later treats
        // null and empty alike.
        pageTitle = getIntent().getStringExtra("webviewloadTille");
        pageUrl = getIntent().getStringExtra("webviewloadUrl");
        setTitleText(pageTitle);
        mCWV.loadUrl(pageUrl);
        mProgerssBar.setDefaultColor();
        mProgerssBar.startProgress();
        mCWV.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The null check skips progress callbacks that arrive after the field has been
                // cleared.
                if (mProgerssBar!=null){
                    mProgerssBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(pageTitle)) {
                    if (title.length() < 9) {
                        if (tvTitle != null) tvTitle.setText(title);
                    } else {
                        if (title.substring(0, 7).equals("http://") ||
                                title.substring(0, 8).equals("https://")) {
                            //不做操作
                        } else {
                            if (tvTitle != null) tvTitle.setText(title);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the base teardown, which releases it once the screen is
        // gone.
        if (mCWV != null) {
            mCWV.destroy();
        }
    }
}
