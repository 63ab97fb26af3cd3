/*
 * Shows a web page in a WebView and lets the page claim a free membership by calling back into the
 * app. initView2 takes the title and URL from intent extras, adds a suffix to the user agent and
 * loads the URL. It exposes this activity to page scripts as the object "appSdk" and drives the
 * progress bar and the title from WebChromeClient callbacks. When the page calls
 * freeGetVip(token), a receiveQuickGift request goes through the ReloadPresenter; onRefreshDone
 * then shows a success toast and closes the screen.
 */
package com.rallarex.todolist.ui.setting;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.presenter.ReloadPresenter;
import app.presenter.TaskReloadCallback;
import app.util.CommonUtils;
import app.view.RefreshView;

import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.widget.CustomWebView;
import com.rallarex.todolist.widget.WebProgress;

import java.util.Objects;

/**
 * 赠送页面
 */
public class SendH5Activity extends RxBaseActivity<ReloadPresenter> implements RefreshView {
  @BindView(R.id.m_cwv)
  public CustomWebView mCWV;
  @BindView(R.id.pb_progress)
  public WebProgress mProgerssBar;


  /*网页标题*/
  public String webTitle = "";
  /*要加载的网页地址*/
  public String webUrl = "";


  /**
   * Builds the app component from the shared holder, takes the API service from it and creates the
   * presenter. requireNonNull throws if either the component or the service is null.
   */
  @Override
  public void initPresenter() {
    AppComponentImpl.Builder builder = AppComponentImpl.builder();
    AppComponent appComponent = AppComponentHolder.getComponent();
    Objects.requireNonNull(appComponent);
    builder.appModule = appComponent;
    TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
    presenter = new ReloadPresenter(api);
  }

  /**
   * Called through the presenter after the gift request succeeds; the toast is followed by
   * finish(), so the user lands back on the previous screen.
   */
  @Override
  public void onRefreshDone() {
    CommonUtils.showCenteredToast("领取成功");
    finish();

  }

  /**
   * 用户领取会员
   */
  @JavascriptInterface
  public void freeGetVip(String token) {
    // Android calls @JavascriptInterface methods on a WebView background thread, not the UI
    // thread; here the token from the page is only wrapped in params and handed to the presenter.
    SharedParams params = new SharedParams();
    params.token = token;
    presenter.subscribe(presenter.api.receiveQuickGift(params), new TaskReloadCallback(presenter));
  }


  @Override
  public void initView2() {
    webTitle = getIntent().getStringExtra("webviewloadTille");
    webUrl = getIntent().getStringExtra("webviewloadUrl");
    setTitleText(webTitle);

    WebSettings set = mCWV.getSettings();
    String agent = set.getUserAgentString();
    // A device marker is added to the existing user agent and the WebView's own string is kept in
    // front of it.
    set.setUserAgentString(agent + "-device(andriod)");//修改UserAgent


    /*加载需要显示的网页*/
    mCWV.loadUrl(webUrl);


    // The name "appSdk" is what page scripts use to reach freeGetVip.
    mCWV.addJavascriptInterface(this, "appSdk");
    mCWV.getSettings().setMediaPlaybackRequiresUserGesture(false);

    /*设置进度条颜色并启动进度*/
    mProgerssBar.setDefaultColor();
    mProgerssBar.startProgress();

    /*加载进度条监听进度,与标题*/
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
        // The page's title is used only when no title came in through the intent.
        if (webTitle.equals("")) {
          if (title.length() < 9) {
            if (tvTitle != null) tvTitle.setText(title);
          } else {
            if (!title.substring(0, 7).equals("http://") &&
                !title.substring(0, 8).equals("https://")) {
              if (tvTitle != null) tvTitle.setText(title);
            }
          }
        }
      }
    });
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_send_h5;
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // The WebView is destroyed after super.onDestroy() to release its resources; the null check
    // covers a view that was never bound.
    if (mCWV != null) mCWV.destroy();
  }

}
