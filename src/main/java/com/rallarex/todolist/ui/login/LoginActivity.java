/*
 * Drives the phone-number login screen: it hands the API service to the presenter, turns the
 * agreement checkbox into two clickable clauses, and routes each button click through
 * onViewClicked. Sending a verification code and WeChat login both go through presenter.subscribe
 * with a callback, and results come back through the AccountView methods onAccountChanged and
 * showAccount. WeChat login takes two steps: the click sets waitingWxAuth and sends the auth
 * request, and the next onResume reads the stored code and posts it to authNew. phoneNumber and
 * countryCode are saved when the user clicks and reused when the result arrives.
 */
package com.rallarex.todolist.ui.login;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.login.listener.LoginPrefixListener;
import app.login.listener.PrivacyPolicySpan;
import app.login.listener.UserAgreementSpan;
import app.network.TodoApi;
import app.presenter.AppUtils;
import app.presenter.WxAuthLoginCallback;
import app.presenter.ScheduleListPresenter;
import app.presenter.AccountChangedCallback;
import app.ui.dialog.CountryCodeDialog;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.AccountView;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CountryCodeModel;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.params.PhoneParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import skin.support.SkinCompatManager;

public class LoginActivity extends RxBaseActivity<ScheduleListPresenter> implements AccountView {

    @BindView(R.id.enter_phone)
    public EditText enterPhone;
    @BindView(R.id.login_phone_prefix)
    public TextView loginPhonePrefix;
    @BindView(R.id.agree_clause_tv)
    public CheckBox agreeClauseTv;
    @BindView(R.id.img_delete_phone_num)
    public ImageView mImgDeletePhoneNum;
    /**
     * Dial prefix sent as mobile_area with the send-code request and passed on to the verify and
     * password screens.
     */
    public String countryCode = "86"; // 86: 中国
    /**
     * Trimmed input saved at the last send-code or password-login click; onAccountChanged and
     * showAccount read it later, so it reflects that click, not the current field text.
     */
    public String phoneNumber;
    public IWXAPI wxApi;

    public List<CountryCodeModel> countryCodes;
    public CountryCodeDialog countryCodeDialog;
    /**
     * Set only by a WeChat click that actually sent a request; onResume clears it before acting,
     * so a stored code is submitted at most once per request.
     */
    public boolean waitingWxAuth = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Build the component by hand and pass its API service to the presenter
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Throws NullPointerException if no application component has been stored in the holder
        // yet, so the holder must be filled before this activity starts.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new ScheduleListPresenter(api);
    }

    @Override
    public void initView2() {
        // Stores the push registration ID each time the view is set up.
        String registrationID = JPushInterface.getRegistrationID(LoginActivity.this);
        AppPrefs.setJPushDeviceId(registrationID);
        SkinCompatManager.getInstance().restoreDefaultTheme();

        countryCodes = AppUtils.loadCountryCodes(this);
        countryCodeDialog = new CountryCodeDialog(this, countryCodes);

        // The checkbox text must hold two 《…》 pairs: the first pair gets the user-agreement span,
        // the last pair the privacy span. For text "agree 《A》 and 《B》", the first range runs from
        // the first 《 to one past the first 》, so both brackets fall inside because setSpan's end
        // is exclusive.
        String text = agreeClauseTv.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this, this);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this, this);
        style.setSpan(userAgreementSpan, text.indexOf("《"), text.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(privacyPolicySpan, text.lastIndexOf("《"), text.lastIndexOf("》") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight keeps a tapped clause from staying tinted, and
        // LinkMovementMethod is what lets the ClickableSpans receive taps inside the CheckBox
        // text.
        agreeClauseTv.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        agreeClauseTv.setText(style);
        agreeClauseTv.setMovementMethod(LinkMovementMethod.getInstance());

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Starts hidden; the watcher below shows the clear button only while the field has text.
        mImgDeletePhoneNum.setVisibility(View.GONE);

        enterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断输入框中是否有文本
                if (s.length() > 0) {
                    mImgDeletePhoneNum.setVisibility(View.VISIBLE);
                } else {
                    mImgDeletePhoneNum.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the login screen when request code 1 comes back with RESULT_OK.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still on screen keeps its window from outliving the
        // activity.
        if (countryCodeDialog != null && countryCodeDialog.isShowing()) {
            countryCodeDialog.dismiss();
            countryCodeDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the WeChat app triggers onResume, which is how the auth result is picked
        // up; the flag is cleared first so a later resume does not repeat the call.
        if (waitingWxAuth) {
            waitingWxAuth = false;
            String wxLoginCode = AppPrefs.getWxLoginCode();

            // If the stored code is empty, nothing is sent and the user stays on this screen.
            if (!"".equals(wxLoginCode)) {
                PhoneParams params = new PhoneParams();
                params.setCode(wxLoginCode);
                presenter.subscribe(presenter.api.authNew(params), new WxAuthLoginCallback(presenter));
            }
        }
    }


    @OnClick({R.id.img_delete_phone_num, R.id.login_phone_prefix, R.id.send_verify_tv, R.id.use_pwd_login_tv,
            R.id.wx_login_iv, R.id.send_present_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete_phone_num:
                // Because of the trim, input made only of spaces is not cleared.
                if (!TextUtils.isEmpty(enterPhone.getText().toString().trim())) {
                    enterPhone.setText("");
                }
                break;
            case R.id.login_phone_prefix:
                // The select listener is attached after show() and is replaced on every click with
                // a new one bound to this activity.
                countryCodeDialog.show();
                countryCodeDialog.countrySelectListener = new LoginPrefixListener(this);
                break;
                
            case R.id.send_verify_tv:
                 // Each login path first requires the agreement box to be checked; otherwise a
                 // toast asks the user to accept both agreements and the method returns.
                 if (!agreeClauseTv.isChecked()) {
                    CommonUtils.showCenteredToast("请先阅读并同意《用户协议》和《隐私条款》");
                    return;
                }
                app.util.AppUtils.hideKeyboard(this);
                // Kept in the field because onAccountChanged uses it once the send-code request
                // completes.
                phoneNumber = enterPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    PhoneParams params = new PhoneParams();
                    params.setMobile(phoneNumber);
                    params.setMobile_area(countryCode);
                    params.setType("5");
                    presenter.subscribe(presenter.api.sendVerificationCode(params), new AccountChangedCallback(presenter));
                } else {
                    CommonUtils.showCenteredToast(getString(R.string.tip_phone_number_empty));
                }
                break;
            case R.id.use_pwd_login_tv:
                if (!agreeClauseTv.isChecked()) {
                    CommonUtils.showCenteredToast("请先阅读并同意《用户协议》和《隐私条款》");
                    return;
                }
                phoneNumber = enterPhone.getText().toString().trim();
                // Passes the typed number, which may be empty, as the "phonenum" extra.
                Intent intent = new Intent(this, AccountLoginActivity.class);
                intent.putExtra("phonenum", phoneNumber);
                startActivity(intent);
                break;
            case R.id.wx_login_iv:
                if (!agreeClauseTv.isChecked()) {
                    CommonUtils.showCenteredToast("请先阅读并同意《用户协议》和《隐私条款》");
                    return;
                }

                // Without the WeChat app no request is sent and waitingWxAuth stays false, so
                // onResume does nothing.
                if (!wxApi.isWXAppInstalled()) {
                    CommonUtils.showCenteredToast("你的设备没有安装微信，请先下载微信");
                    break;
                }
                // Set before sendReq because the WeChat app takes focus, and onResume runs when
                // the user comes back.
                waitingWxAuth = true;
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "test_login";
                wxApi.sendReq(req);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccountChanged() {
        // Opens code entry with the number and prefix saved at the send-code click, plus the value
        // 1 that onActivityResult checks for.
        AppUtils.startEnterVerify(this, phoneNumber, countryCode, 1, "");
    }

    @Override
    public void showAccount(LoginModel loginModel) {
        // A null model does nothing. A has_mobile of 0 routes to startForgetPwd with 3 and the
        // WeChat info; any other value goes straight to the home screen.
        if (loginModel != null) {
            if (loginModel.getHas_mobile() == 0) {
                 AppUtils.startForgetPwd(this, phoneNumber, countryCode, "", 3,loginModel.getWxinfo());
            } else {
                 AppUtils.startHomeAfterLogin(this, loginModel);
            }
        }
    }

    /**
     * ClickableSpan base that draws its text blue, with no underline or shadow; the context is
     * held weakly so a span does not keep the activity alive.
     */
    public static abstract class NoUnderlineClickableSpan extends ClickableSpan {

        public WeakReference<Context> contextRef;

        public NoUnderlineClickableSpan(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(ContextCompat.getColor(contextRef.get(), R.color.color_blue_0D87FF));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }
}
