/*
 * Screen that ties a WeChat account to a phone login already entered on an earlier screen.
 * initView2 reads the phone number, area code, code-or-password and login mode from the launching
 * Intent and registers the WeChat API. Tapping the button sets waitingWxAuth and sends an
 * authorization request; when the activity resumes with that flag set, it reads the WeChat code
 * stored in AppPrefs and, if non-empty, subscribes the login call that matches the mode. Both
 * success callbacks go to the home screen when given a non-null LoginModel.
 */
package com.rallarex.todolist.ui.login;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.presenter.AppUtils;
import app.presenter.LoginViewCallback;
import app.presenter.BindWxLoginCallback;
import app.presenter.BindWxPresenter;
import app.util.AppPrefs;
import app.view.AuthView;

import android.view.View;

import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.params.PhoneParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

public class BindWxActivity extends RxBaseActivity<BindWxPresenter> implements AuthView {


    /**
     * These four values come only from the Intent in initView2 and are sent back unchanged in the
     * login request.
     */
    public String phoneNum;
    public String phoneArea;
    public String verifyCodeOrPassword;
    public IWXAPI wxApi;

    public int fromType;//0：密码登录，1：验证码登录

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public void showLoginSuccess(LoginModel data) {
        if (data != null) {
            AppUtils.startHomeAfterLogin(this, data);
        }
    }

    @Override
    public void showRegisterSuccess(LoginModel data) {
        if (data != null) {
            AppUtils.startHomeAfterLogin(this, data);
        }
    }


    @Override
    public void initView2() {
        // tvTitle is checked for null before use; when it is null the title is simply not set.
        if (tvTitle != null) {
            tvTitle.setText("绑定微信");
        }
        // Without the extra the mode defaults to 0, the password path.
        fromType = getIntent().getIntExtra("isFromType", 0);
        phoneNum = getIntent().getStringExtra("phoneNum");
        phoneArea = getIntent().getStringExtra("phoneArea");
        verifyCodeOrPassword = getIntent().getStringExtra("verifyCodeOrPassword");

        // The same app id string is passed to createWXAPI and to registerApp.
        wxApi = WXAPIFactory.createWXAPI(BindWxActivity.this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new BindWxPresenter(api);
    }

    /**
     * Set on the button tap and read in onResume, so only a resume that follows an authorization
     * request triggers a login.
     */
    public boolean waitingWxAuth = false;

    @OnClick(R.id.wx_login)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_login:
                //微信授权登录
                waitingWxAuth = true;
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "test_login";
                wxApi.sendReq(req);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitingWxAuth) {
            // Cleared before the code is checked, so an empty code does not make the next resume
            // try again.
            waitingWxAuth = false;
            //从微信退出返回时,直接请求微信登录接口
            String wxCode = AppPrefs.getWxLoginCode();
            // Compared as "".equals(wxCode), which also copes with a null code; only a non-empty
            // code leads to a login request.
            if (!"".equals(wxCode)) {
                // Only the value 1 takes the verification-code path; any other value, including
                // the default 0, uses the password path.
                if (fromType == 1) {// 验证码登录
                    PhoneParams params = new PhoneParams();
                    params.setMobile_area(phoneArea);
                    params.setMobile(phoneNum);
                    params.setCode(verifyCodeOrPassword);
                    params.setWx_code(wxCode);
                    // The two paths differ in the field that carries verifyCodeOrPassword, in the
                    // API call, and in the callback: LoginViewCallback here, BindWxLoginCallback
                    // for the password path below.
                    presenter.subscribe(presenter.api.loginByCodeAndWx(params), new LoginViewCallback(presenter));
                } else {// 密码登录
                    PhoneParams params = new PhoneParams();
                    params.setMobile_area(phoneArea);
                    params.setMobile(phoneNum);
                    params.setPassword(verifyCodeOrPassword);
                    params.setWx_code(wxCode);
                    presenter.subscribe(presenter.api.loginByPasswordAndWx(params), new BindWxLoginCallback(presenter));
                }
            }
        }
    }
}
