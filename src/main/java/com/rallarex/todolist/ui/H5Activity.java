/*
 * Hosts a web page in a CustomWebView and exposes this activity to its scripts as "appSdk",
 * through which the page can recolour the status bar, start a WeChat payment and request share
 * posters. initView2 registers a payment-result receiver, prepares the WeChat API and the web
 * view, and loads the showUrl extra; onDestroy tears the web view down and unregisters the
 * receiver. Payment results arrive as a broadcast that the receiver forwards to the page's
 * payStatus script. A share request shows a loading dialog and downloads images on a worker thread
 * in ShareImageLoader; PosterBuilder then builds posters on the UI thread from the share fields
 * and screen size stored here.
 */
package com.rallarex.todolist.ui;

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
import java.lang.reflect.Type;
import java.net.URL;
import java.util.List;

import org.joda.time.DateTime;

/**
 * h5页面展示的activity
 */
public class H5Activity extends BaseActivity {

    @BindView(R.id.cwv)
    public CustomWebView mCWV;


    /**
     * Share fields are written by shareToWx and ShareImageLoader, then read by PosterBuilder when
     * it creates the poster dialog.
     */
    public Bitmap shareIcon;
    public String shareLink;
    public String shareTitle;
    public String shareDesc;
    public String currentUrl;

    //生成海报时使用的宽高
    public int screenWidth = 0;
    /**
     * Both stay 0 until initView2 converts 375 × 812 dp to pixels; PosterBuilder uses them as
     * upper bounds when measuring posters.
     */
    public int screenHeight = 0;
    @BindView(R.id.wpb)
    public WebProgress mProgerssBar;

    /**
     * posterDialog is created by PosterBuilder when none exists yet; loadingDialog is created
     * lazily by shareToWx and dismissed by PosterBuilder.
     */
    public PosterDialog posterDialog;
    public ThemedDialog loadingDialog;

    public Gson gson;
    public IWXAPI wxApi;

    /**
     * Blocking download of one image. Any failure (bad URL, network or I/O) is printed and gives
     * null, and BitmapFactory also returns null for data that is not an image. It has to run off
     * the main thread, as ShareImageLoader does.
     */
    public static Bitmap downloadBitmap(H5Activity h5, String imageUrl) {
        Bitmap bitmap = null;
        try {
            //构造url对象
            URL url = new URL(imageUrl);
            //使用工厂把网络的输入流生产Bitmap
            try (InputStream in = url.openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    /**
     * Page script calls this on a WebView background thread, so the ImmersionBar change is posted
     * to the UI thread; a request for white text turns the dark font off.
     */
    @JavascriptInterface
    public void changeStatusBar(final boolean isStatusBarWhiteText) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImmersionBar bar = ImmersionBar.with(H5Activity.this);
                bar.statusBarDarkFont(!isStatusBarWhiteText, 0.2f);
                bar.init();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_h5page;
    }

    @Override
    public void initView2() {
        // Fixed poster size of 375 × 812 dp, converted to this device's pixels.
        screenWidth = AppUtils.dpToPixels(this, 375.0F);
        screenHeight = AppUtils.dpToPixels(this, 812.0F);
        //支付回调广播
        IntentFilter payFilter = AppHelper.createActionFilter("h5activityvipbuystatus");
        // The receiver stays registered for the activity's life and is unregistered in onDestroy.
        registerReceiver(payReceiver, payFilter);

        gson = new Gson();

        currentUrl = getIntent().getStringExtra("showUrl");
        // A timestamp is appended only when the URL already has a query, e.g. page?a=1 becomes
        // page?a=1&t=<millis>; a URL without '?' is loaded unchanged.
        if (!TextUtils.isEmpty(currentUrl)) {
            if (currentUrl.indexOf("?") != -1) {
                currentUrl += "&t=" + DateTime.now().getMillis();
            }
        }

        // The API object is kept in a field for payInfo to send its request through.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        String userAgent = mCWV.getSettings().getUserAgentString();
        //在UA后追加设备标识
        mCWV.getSettings().setUserAgentString(userAgent + "-device(andriod)");

        mCWV.loadAppPage(currentUrl);
        // Page scripts reach the @JavascriptInterface methods under the name "appSdk".
        mCWV.addJavascriptInterface(H5Activity.this, "appSdk");
        mCWV.getSettings().setMediaPlaybackRequiresUserGesture(false);

        mProgerssBar.setDefaultColor();
        mProgerssBar.startProgress();
        mCWV.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                WebProgress progress = mProgerssBar;
                if(progress != null){
                    progress.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void onReceivedTitle(WebView web, String title) {
                super.onReceivedTitle(web, title);

            }

        });
        mCWV.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = Uri.decode(request.getUrl().toString());
                System.out.println("web------------" + url);
                if (url.contains("re-openwx://?isGet")) {

                    return true;
                } else
                if (url.equals("re-close://")) {
                    H5Activity.this.finish();
                    return true;
                } else if (!mCWV.keepsNavigation(request)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

        });

    }

    @Override
    public void onDestroy() {
        // The web view is paused and destroyed before the base teardown. The receiver is
        // unregistered last, and unregistering a receiver that was never registered throws, so
        // this relies on initView2 having run.
        if (mCWV != null) {
            mCWV.onPause();
            mCWV.pauseTimers();
            mCWV.destroy();
        }
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    /**
     * 调取微信支付
     *
     * @param datas
     */
    @JavascriptInterface
    public void payInfo(String datas) {
        // Builds a WeChat PayReq from the JSON order sent by the page, with the fixed package
        // value Sign=WXPay, and sends it; pay type 103 is stored until payReceiver resets it to 0.
        PayOrderModel orderData = new Gson().fromJson(datas, PayOrderModel.class);
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = orderData.getAppid();
        request.partnerId = orderData.getMch_id();
        request.prepayId = orderData.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderData.getNonce_str();
        request.timeStamp = orderData.getTimestamp();
        request.sign = orderData.getSign();

        wxApi.sendReq(request);
        AppPrefs.setPayType(103);
    }

    @JavascriptInterface
    public void shareToWx(String title, String desc, String icon, String shareLink, String urls, String bg) {
        // The urls argument is a JSON array of image URLs; the TypeToken makes Gson produce a
        // List<String>.
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> imageUrls = gson.fromJson(urls, listType);
        // The dialog work is posted because this runs on the bridge thread. It is queued before
        // the loader starts, so it runs before PosterBuilder dismisses the dialog.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new ThemedDialog(H5Activity.this);
                }
                loadingDialog.show();
            }
        });
        shareTitle = title;
        shareDesc = desc;
        H5Activity.this.shareLink = shareLink;
        // The share fields are set before the download job starts, so PosterBuilder can read them
        // when it runs.
        ThreadPools.getInstance().workerExecutor.execute(new ShareImageLoader(H5Activity.this, icon, imageUrls, bg));
    }

    /**
     * Receives the payment outcome. The code defaults to 3 when absent and is passed to the page
     * as text, e.g. code 1 calls payStatus({status: '1'}) and also shows the success toast; the
     * pay type is then reset to 0.
     */
    public BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra("code", 3);
            mCWV.loadUrl("javascript:payStatus({status: '" + code + "'})");
            if (code == 1) {
                CommonUtils.showCenteredToast("购买成功");
            }
            AppPrefs.setPayType(0);
        }
    };


}
