/*
 * Hosts an invite page in a web view and exposes this activity to the page's script under the name
 * "appSdk", so the page can start a WeChat payment, switch the status bar font colour and ask for
 * share posters. Payment outcomes arrive later as a broadcast, and payResultReceiver forwards each
 * one to the page's payStatus function. A poster request shows a loading dialog and stores the
 * share title, content and link in fields. It then hands off to PosterLoadTask on a worker thread,
 * which downloads the images and posts PosterBuildTask back to the UI thread to draw the posters
 * and show the dialog. The receiver is registered in initView2 and unregistered in onDestroy.
 */
package com.rallarex.todolist.ui.setting;

import app.presenter.AppUtils;
import app.ui.dialog.PosterDialog;
import app.ui.dialog2.ThemedDialog;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.ThreadPools;
import com.gyf.immersionbar.ImmersionBar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

public class InviteFriendActivity extends BaseActivity {

    /**
     * Poster layout bounds in pixels. They stay 0 until the end of initView2 converts 375 by 812
     * dp, and PosterBuildTask measures every poster against them.
     */
    public int designWidthPx = 0;
    public int designHeightPx = 0;
    public String shareUrl;

    @BindView(R.id.activity_invite_friend_cwv)
    public CustomWebView mCWV;
    /**
     * Written by shareToWx before the load task starts and read by PosterBuildTask when it builds
     * the dialog, so the dialog always sees the values of the request that started the task.
     */
    public String shareTitle;
    public String shareContent;
    public String shareLink;

    public IWXAPI wxApi;
    /**
     * Written by PosterLoadTask on the worker thread, and null when the cover download fails.
     */
    public Bitmap coverBitmap;
    /**
     * Created by the first PosterBuildTask and then reused. A later share request shows this same
     * dialog instead of building a new one.
     */
    public PosterDialog posterDialog;
    public ThemedDialog loadingDialog;
    @BindView(R.id.activity_invite_friend_progressbar)
    public WebProgress mProgerssBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initView2() {
        // The matching unregisterReceiver call is in onDestroy, after super.onDestroy.
        registerReceiver(payResultReceiver, AppHelper.createActionFilter("h5activityvipbuystatus"));
        // shareToWx parses with this field, so it has to be assigned before the page can call that
        // bridge method.
        gson = new Gson();

        shareUrl = AppHelper.newStringBuilder("https://h5.app.example/web/#/invite-friends-activity?share_token=").append(AppPrefs.getUserShareToken()).append("&from_product=todo").toString();
        if (!TextUtils.isEmpty(shareUrl) && shareUrl.indexOf("?") != -1) {
            shareUrl += "&t=" + DateTime.now().getMillis();
        }
        // Registers the app with the SDK so that payInfo can send payment requests through wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        String userAgent = mCWV.getSettings().getUserAgentString();
        // Appends a device marker to the default user agent, so every request from this view
        // carries it.
        String newUserAgent = userAgent + "-device(andriod)";
        mCWV.getSettings().setUserAgentString(newUserAgent);
        mCWV.loadAppPage(shareUrl);
        // Only methods annotated with JavascriptInterface (payInfo, changeStatusBar, shareToWx)
        // can be called from the page through this name.
        mCWV.addJavascriptInterface(this, "appSdk");
        mCWV.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mProgerssBar.setDefaultColor();
        mProgerssBar.startProgress();
        mCWV.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bound view may already be cleared when a late progress callback arrives, so
                // it is checked before use.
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
                // The URL is decoded before matching, so percent-encoded forms of the custom
                // schemes match too.
                String url = Uri.decode(request.getUrl().toString());
                System.out.println("web------------" + url);
                // Returning true consumes the link, so the web view does not try to load this
                // custom scheme.
                if (url.contains("re-openwx://?isGet")) {
                    return true;
                }
                // The close link must match exactly. It ends the activity instead of navigating.
                if (url.equals("re-close://")) {
                    finish();
                    return true;
                }
                // Requests that CustomWebView.keepsNavigation rejects are also blocked. Only the
                // ones it accepts reach the default handling.
                if (!mCWV.keepsNavigation(request)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        designWidthPx = AppUtils.dpToPixels(this, 375f);
        designHeightPx = AppUtils.dpToPixels(this, 812f);
    }

    @Override
    public void onDestroy() {
        // The web view is paused and destroyed before the base class teardown runs.
        if (mCWV != null) {
            mCWV.onPause();
            mCWV.pauseTimers();
            mCWV.destroy();
        }
        super.onDestroy();
        unregisterReceiver(payResultReceiver);
    }

    @JavascriptInterface
    public void payInfo(String data) {
        PayOrderModel payOrder = new Gson().fromJson(data, PayOrderModel.class);
        //调起微信  购买会员
        PayReq req = new PayReq();
        //appID ，就是填自己微信平台上注册到的APPID
        req.appId = "YOUR_WECHAT_APP_ID";

        // This overwrites the appId assigned just above, so the appid from the order is the one
        // that is sent.
        req.appId = payOrder.getAppid();
        //微信支付分配的商家号
        req.partnerId = payOrder.getMch_id();
        //微信返回的支付交易会话ID
        req.prepayId = payOrder.getPrepay_id();
        //暂填写固定值Sign=WXPay
        req.packageValue = "Sign=WXPay";
        //随机字符串
        req.nonceStr = payOrder.getNonce_str();
        //时间戳
        req.timeStamp = payOrder.getTimestamp();
        req.sign = payOrder.getSign();
        wxApi.sendReq(req);
        // Pay type 103 is recorded once the request is sent, and payResultReceiver sets it back to
        // 0 when a result arrives.
        AppPrefs.setPayType(103);
    }


    @JavascriptInterface
    public void changeStatusBar(boolean isWhite) {
        // The page calls this on the bridge thread, so the window change is posted to the UI
        // thread.
        runOnUiThread(new SetStausBarColorRunnable(isWhite));
    }


    /**
     * When isWhite is true, dark status bar font is turned off; when it is false, dark font is
     * turned on.
     */
    private class SetStausBarColorRunnable implements Runnable {

        private final boolean isWhite;

        public SetStausBarColorRunnable(boolean isWhite) {
            this.isWhite = isWhite;
        }

        @Override
        public void run() {
            ImmersionBar bar = ImmersionBar.with(InviteFriendActivity.this);
            bar.statusBarDarkFont(!this.isWhite, 0.2f);
            bar.init();
        }
    }

    public Gson gson;

    @JavascriptInterface
    public void shareToWx(String title, String content, String coverUrl, String shareLink, String imageUrlsJson, String imageUrl) {

        List<String> imageUrls = gson.fromJson(imageUrlsJson, new TypeToken<List<String>>() {
        }.getType());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created on first use and reused by later requests.
                if (loadingDialog == null) {
                    loadingDialog = new ThemedDialog(InviteFriendActivity.this);
                }
                loadingDialog.show();
            }
        });
        this.shareTitle = title;
        this.shareContent = content;
        this.shareLink = shareLink;
        ThreadPools.getInstance().workerExecutor.execute(new PosterLoadTask(this, coverUrl, imageUrls, imageUrl));

    }


    /**
     * Blocks the calling thread; it is called from PosterLoadTask on a worker thread. Any
     * exception during opening or reading, or a stream that BitmapFactory cannot decode, gives
     * null.
     */
    public static Bitmap downloadBitmap(InviteFriendActivity activity, String url) {
        Bitmap bitmap = null;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 接收支付结果广播
     */
    public BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a "code" extra counts as 3. The code reaches the page as a
            // string, for example code 1 becomes payStatus({status: '1'}). Only code 1 shows the
            // success toast.
            int code = intent.getIntExtra("code", 3);
            mCWV.loadUrl("javascript:payStatus({status: '" + code + "'})");
            if (code == 1) {
                CommonUtils.showCenteredToast("购买成功");
            }
            // Cleared for every result, including failures, which undoes the value set in payInfo.
            AppPrefs.setPayType(0);
        }
    };
}
