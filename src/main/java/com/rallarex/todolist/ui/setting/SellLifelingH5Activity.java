/*
 * Hosts a web page in a WebView and exposes itself to the page's script as "appSdk", so the page
 * can start WeChat payments, ask for a shareable poster and switch the status-bar font. Payment
 * results come back through a broadcast receiver, which passes the status code into the page by
 * calling its payStatus script function. Sharing runs in stages: shareToWx shows a loading dialog
 * and stores the text fields, then a PosterImageLoader downloads the images on a pool thread with
 * downloadBitmap and hands the result back to the UI thread.
 */
package com.rallarex.todolist.ui.setting;

import app.ui.widget.AppHelper;
import app.presenter.AppUtils;
import app.ui.dialog.PosterDialog;
import app.ui.dialog2.ThemedDialog;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.ThreadPools;

import com.gyf.immersionbar.ImmersionBar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.widget.CustomWebView;
import com.rallarex.todolist.widget.WebProgress;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.joda.time.DateTime;

public class SellLifelingH5Activity extends BaseActivity {

    @BindView(R.id.mCWV)
    public CustomWebView mCWV;
    @BindView(R.id.mProgerssBar)
    public WebProgress mProgerssBar;

    public ThemedDialog loadingDialog;

    public IWXAPI wxApi;
    public String showUrl;
    public Gson gson;
    public String shareTitle, shareDesc, shareQrContent;
    public PosterDialog posterDialog;
    public int webWidth = 0, webHeight = 0;
    public Bitmap shareBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_lifeling;
    }

    @Override
    public void initView2() {

        if (tvTitle != null) {
            tvTitle.setText("会员特卖");
        }

        // The 375 by 812 dp size is converted to pixels once during setup and kept in webWidth and
        // webHeight.
        webWidth = AppUtils.dpToPixels(this, 375);
        webHeight = AppUtils.dpToPixels(this, 812);

        IntentFilter statusFilter = AppHelper.createActionFilter("h5activityvipbuystatus");
        registerReceiver(payStatusReceiver, statusFilter);

        gson = new Gson();
        showUrl = getIntent().getStringExtra("showUrl");
        // The current epoch milliseconds are added as parameter t only when the URL already has a
        // query, e.g. "page?a=1" becomes "page?a=1&t=" plus the milliseconds; a URL without "?"
        // loads unchanged.
        if (!TextUtils.isEmpty(showUrl) && showUrl.indexOf("?") != -1) {
            showUrl = showUrl + "&t=" + DateTime.now().getMillis();
        }
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        String userAgent = mCWV.getSettings().getUserAgentString();
        mCWV.getSettings().setUserAgentString(userAgent + "-device(andriod)");
        mCWV.loadAppPage(showUrl);
        // Page script reaches the @JavascriptInterface methods through the name "appSdk", and
        // those calls run on a WebView background thread, so any UI work inside them is posted
        // with runOnUiThread.
        mCWV.addJavascriptInterface(this, "appSdk");
        mCWV.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mProgerssBar.setDefaultColor();
        mProgerssBar.startProgress();

        mCWV.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mProgerssBar != null) {
                    mProgerssBar.setProgress(newProgress);
                }
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        mCWV.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = Uri.decode(request.getUrl().toString());
                System.out.println("web------------" + url);
                if (url.contains("re-openwx://?isGet")) {
                    return true;
                } else if (url.equals("re-close://")) {
                    finish();
                    return true;
                } else if (!mCWV.keepsNavigation(request)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    public BroadcastReceiver payStatusReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // A missing "code" extra is read as 3. Only status 1 shows the success toast, but
            // every status is passed to the page and resets the stored pay type to 0.
            int status = intent.getIntExtra("code", 3);
            mCWV.loadUrl("javascript:payStatus({status: '" + status + "'})");
            if (status == 1) {
                CommonUtils.showCenteredToast("购买成功");
            }
            AppPrefs.setPayType(0);
        }
    };

    @Override
    public void onDestroy() {
        if (mCWV != null) {
            mCWV.onPause();
            mCWV.pauseTimers();
            mCWV.destroy();
        }
        super.onDestroy();
        unregisterReceiver(payStatusReceiver);
    }

    @JavascriptInterface
    public void payInfo(String payInfobJson) {
        Gson gson = new Gson();
        // Each PayReq field comes from the parsed order. The pay type is set to 103 once the
        // request is sent, and payStatusReceiver sets it back to 0 when a result arrives.
        PayOrderModel payOrderModel = gson.fromJson(payInfobJson, PayOrderModel.class);
        PayReq request = new PayReq();
        request.appId = "WX_APP_ID_PLACEHOLDER";
        request.appId = payOrderModel.getAppid();
        request.partnerId = payOrderModel.getMch_id();
        request.prepayId = payOrderModel.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payOrderModel.getNonce_str();
        request.timeStamp = payOrderModel.getTimestamp();
        request.sign = payOrderModel.getSign();
        wxApi.sendReq(request);
        AppPrefs.setPayType(103);
    }

    /**
     * 分享到微信接口
     */
    @JavascriptInterface
    public void shareToWx(String title, String desc, String imgAddr, String qrContent, String images, String fileName) {
        // The images argument must be a JSON array of strings; it becomes the poster URL list
        // passed to PosterImageLoader, with imgAddr as the main image.
        List<String> imageUrls = gson.fromJson(images, new TypeToken<List<String>>() {
        }.getType());
        runOnUiThread(() -> {
            if (loadingDialog == null) {
                loadingDialog = new ThemedDialog(this);
            }
            loadingDialog.show();
        });
        // The text fields are stored on the activity before the download starts, so they are
        // already set when the loader posts its result.
        this.shareTitle = title;
        this.shareDesc = desc;
        this.shareQrContent = qrContent;

        ThreadPools.getInstance().executor.execute(new PosterImageLoader(this, imgAddr, imageUrls, fileName));
    }

    /**
     * 下载海报图片
     */
    public static Bitmap downloadBitmap(SellLifelingH5Activity activity, String url) {
        // Any failure to open, read or decode the stream is caught and printed, leaving the result
        // null, so callers must accept a null bitmap; try-with-resources closes the stream on
        // every path.
        Bitmap bitmap = null;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    //更改状态栏
    @JavascriptInterface
    public void changeStatusBar(boolean isDarkStatus) {
        runOnUiThread(() -> {
            // The page says whether it wants a dark status bar, so the flag is inverted: dark font
            // is requested only when isDarkStatus is false.
            ImmersionBar mImmersionBar = ImmersionBar.with(SellLifelingH5Activity.this);
            mImmersionBar.statusBarDarkFont(!isDarkStatus, 0.2f);
            mImmersionBar.init();
        });
    }

}
