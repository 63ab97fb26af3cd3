package com.rallarex.todolist.ui;

import app.ui.widget.AppHelper;
import app.ui.dialog.ShareDialog;
import app.util.AppPrefs;
import app.util.CommonUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.widget.CustomWebView;
import com.rallarex.todolist.widget.WebProgress;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 一封信的H5界面
 */
public class LetterActivity extends BaseActivity {

    @BindView(R.id.cwv)
    public CustomWebView mCWV;
    @BindView(R.id.wpb)
    public WebProgress mProgerssBar;

    public Bitmap shareIcon;
    /**
     * Starts true; the WebView client sets it again on each openwx link and makes it false when
     * the link text contains "false" anywhere.
     */
    public boolean paramsLoaded = true;

    public ShareDialog shareDialog;

    public String shareUrl;

    /**
     * loadUrl only starts the getParams() script without waiting for it, and the share then goes
     * out with the current shareUrl and shareIcon; timeLine is passed straight to
     * CommonUtils.shareWebpageToWeChat.
     */
    public static void shareLetter(LetterActivity activity, boolean timeLine) {
        if (!activity.paramsLoaded) {
            activity.mCWV.loadUrl("javascript:getParams()");
        }
        CommonUtils.shareWebpageToWeChat(activity, "“没有反思的人生是不值得过的”｜1 TodoS 给您的一封信",
                "点击分享即刻免费领取三个月的会员", activity.shareUrl, timeLine, activity.shareIcon);
    }

    /**
     * 根据js传入的订单数据构建微信支付请求
     * @param orderModel orderModel
     */
    @JavascriptInterface
    public void getPayOrderDatasSuccess(PayOrderModel orderModel) {
        // Copies the order's ids, nonce, timestamp and signature into a PayReq with the fixed
        // package value Sign=WXPay.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = orderModel.getAppid();
        request.partnerId = orderModel.getMch_id();
        request.prepayId = orderModel.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderModel.getNonce_str();
        request.timeStamp = orderModel.getTimestamp();
        request.sign = orderModel.getSign();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5page;
    }

    @Override
    public void initView2() {
        // The launcher icon is the share thumbnail, and the same token URL is both loaded into the
        // page and shared.
        shareIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareUrl = AppHelper.newStringBuilder("http://app.example/web/#/letter?token=").append(AppPrefs.getUserShareToken()).toString();
        shareDialog = new ShareDialog(LetterActivity.this);
        // The listener is given this activity so the dialog's choices can reach it.
        shareDialog.setOnShareItemClickListener(new LetterShareListener(this));

        String userAgent = mCWV.getSettings().getUserAgentString();
        //在UA后追加设备标识
        mCWV.getSettings().setUserAgentString(userAgent + "-device(andriod)");

        mCWV.loadUrl(shareUrl);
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
                    shareDialog.show();
                    paramsLoaded = true;
                    if (url.contains("false")) {
                        paramsLoaded = false;
                    }
                    return true;
                } else
                if (url.equals("re-close://")) {
                    LetterActivity.this.finish();
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // The web view is paused and destroyed before the base class teardown; no receiver is
        // registered on this screen.
        if (mCWV != null) {
            mCWV.onPause();
            mCWV.pauseTimers();
            mCWV.destroy();
        }
        super.onDestroy();
    }


    /**
     * The share dialog's listener; the dialog shares this screen's letter through it.
     */
    public static class LetterShareListener implements ShareDialog.OnShareItemClickListener {
        /**
         * The activity whose letter is shared, held for as long as the dialog keeps this listener.
         */
        public final LetterActivity activity;

        public LetterShareListener(LetterActivity activity) {
            this.activity = activity;
        }
    }
}
