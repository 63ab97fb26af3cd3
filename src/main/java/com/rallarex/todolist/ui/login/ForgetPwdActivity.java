package com.rallarex.todolist.ui.login;

import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.network.TodoApi;
import app.login.listener.ForgetPwdPrefixListener;
import app.presenter.AppUtils;
import app.presenter.UserRefreshCallback;
import app.presenter.UserListCallback;
import app.presenter.ShareQrPresenterHolder;
import app.ui.dialog.CountryCodeDialog;
import app.util.CommonUtils;
import app.view.PlainView;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CountryCodeModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.widget.LoginTitleLayout;

import java.util.List;
import java.util.Objects;

public class ForgetPwdActivity extends RxBaseActivity<ShareQrPresenterHolder> implements PlainView {
    @BindView(R.id.find_pwd_title)
    public LoginTitleLayout findPwdTitle;
    @BindView(R.id.find_login_phone_prefix)
    public TextView findLoginPhonePrefix;//手机前缀
    @BindView(R.id.find_enter_phone)
    public EditText findEnterPhone;
    @BindView(R.id.find_send_verify)
    public TextView findSendVerify;
    @BindView(R.id.find_del_iv)
    public ImageView findDelIv;
    @BindView(R.id.find_show_pwd_iv)
    public ImageView findShowPwdIv;
    public String phoneNumber;
    public String phoneArea;
    /**
     * Verification code from the intent; mode 1 refuses to submit while it is empty.
     */
    public String code;
    /**
     * Country code picker; its listener is attached again each time it is shown.
     */
    public CountryCodeDialog areaDialog;
    public String wxInfo;
    /**
     * Screen mode, defaulting to 1. Mode 1 changes the password, 3 and 4 relabel the title, and 2,
     * 4 and all other modes send code request types "3", "2" and "1".
     */
    public int mode = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView2() {
        List<CountryCodeModel> countrys = AppUtils.loadCountryCodes(this);
        areaDialog = new CountryCodeDialog(this, countrys);
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        phoneNumber = intent.getStringExtra("phonenum");
        phoneArea = intent.getStringExtra("phonearea");
        mode = intent.getIntExtra("show_set_newpwd_addmobile", 1);
        wxInfo = intent.getStringExtra("wxinfo");
        // Only an empty area becomes 86; a missing extra stays null.
        if ("".equals(phoneArea)) {
            phoneArea = "86";
        }
        // Prefills the number, although modes 1, 3 and 4 clear it again below.
        findEnterPhone.setText(phoneNumber);
        if (TextUtils.isEmpty(phoneNumber)) {
            findDelIv.setVisibility(View.GONE);
        }
        // Mode 1 reuses the phone row for a new password. The prefix shows a fixed label and is
        // disabled, so tapping it never opens the dialog; input is masked and the show-password
        // toggle appears.
        if (mode == 1) {
            findPwdTitle.setLoginTitle(getString(R.string.str_set_passwd));
            findLoginPhonePrefix.setText(getString(R.string.user_mobile_prefix));
            findLoginPhonePrefix.setEnabled(false);
            findLoginPhonePrefix.setCompoundDrawables(null, null, null, null);
            findEnterPhone.setHint(getString(R.string.title_input_new_pwd));//新密码
            findEnterPhone.setText("");
            findEnterPhone.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            // The delete icon gets the see image but is hidden at once; the TextWatcher shows it
            // again as soon as text is typed.
            findDelIv.setImageResource(R.drawable.signin_see);
            findShowPwdIv.setVisibility(View.VISIBLE);
            findDelIv.setVisibility(View.GONE);
            findSendVerify.setText(getString(R.string.str_set_finish));//完成
        } else if (mode == 3) {
            findPwdTitle.setLoginTitle(getString(R.string.str_unbind_old_enter_new));
            findEnterPhone.setText("");
            findDelIv.setVisibility(View.GONE);
        } else if (mode == 4) {
            findPwdTitle.setLoginCenterTitle("\u66f4\u6362\u624b\u673a\u53f7");
            findPwdTitle.setLoginTitle("\u8f93\u5165\u65b0\u624b\u673a\u53f7");
            findEnterPhone.setText("");
            findDelIv.setVisibility(View.GONE);
        }
        findPwdTitle.setOnLoginBackListener(this::finish);
        // Keeps the clear icon in step with the field: visible for any text and hidden when the
        // field is empty.
        findEnterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    findDelIv.setVisibility(View.VISIBLE);
                } else {
                    findDelIv.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void initPresenter() {
        // 通过组件取得接口实例，再创建 presenter
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new ShareQrPresenterHolder(api);
    }

    @OnClick({R.id.find_login_phone_prefix, R.id.find_del_iv, R.id.find_show_pwd_iv, R.id.find_send_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_login_phone_prefix:
                // The listener is attached after show and is replaced each time the dialog opens.
                areaDialog.show();
                areaDialog.countrySelectListener = new ForgetPwdPrefixListener(this);
                break;
            case R.id.find_del_iv:
                // The trimmed content decides, so a field holding only spaces is left as it is.
                String etContent = findEnterPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(etContent)) {
                    findEnterPhone.setText("");
                }
                break;
            case R.id.find_show_pwd_iv:
                // Toggling selection switches between the two input types; selected means the
                // password is shown.
                findShowPwdIv.setSelected(!findShowPwdIv.isSelected());
                if (findShowPwdIv.isSelected()) {
                    //显示密码
                    findEnterPhone.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    //隐藏密码
                    findEnterPhone.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type can move the caret, so it is put back at the end of the
                // text.
                findEnterPhone.setSelection(findEnterPhone.getText().length());
                break;
            case R.id.find_send_verify://需要重置密码，点击下一步发送验证码
                app.util.AppUtils.hideKeyboard(this);
                // Mode 1 needs both a typed password and the intent's code. The password is sent
                // untrimmed, together with the number and area from the intent.
                if (mode == 1) {
                    String new_pwd = findEnterPhone.getText().toString();
                    if (TextUtils.isEmpty(new_pwd) || TextUtils.isEmpty(code)) {
                        CommonUtils.showCenteredToast(getString(R.string.title_input_new_pwd));
                        return;
                    }
                    PhoneParams params = new PhoneParams();
                    params.setMobile_area(phoneArea);
                    params.setMobile(phoneNumber);
                    params.setCode(code);
                    params.setNew_password(new_pwd);
                    presenter.subscribe(presenter.loader.changePassword(params), new UserRefreshCallback(presenter));
                } else if (mode == 2) {
                    requestVerifyCode("3");
                } else if (mode == 4) {
                    requestVerifyCode("2");
                } else {
                    requestVerifyCode("1");
                }
                break;
            default:
                // Any id other than the four bound ones throws.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Reads the number from the field, trims it and stores it in phoneNumber, so dismissProgress
     * later opens the verify screen with it. An empty field sends nothing and shows no message.
     */
    public final void requestVerifyCode(String enterType) {
        phoneNumber = findEnterPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNumber)) {
            PhoneParams params = new PhoneParams();
            params.setMobile_area(phoneArea);
            params.setMobile(phoneNumber);
            params.setType(enterType);
            // The response of the code request goes to UserListCallback through the presenter.
            presenter.subscribe(presenter.loader.sendVerificationCode(params), new UserListCallback(presenter));
        }

    }

    @Override//发送验证码完毕，进入验证码输入的页面
    public void dismissProgress() {
        // The verify type passed on decides EnterVerifyActivity's resend type. Mode 2 passes 2
        // (resend "3"), mode 4 passes 4 (resend "2") and other modes pass 3 with wxInfo (resend
        // "1"). For modes 2, 3 and 4 this matches the type first sent from this screen.
        if (mode == 2) {
            AppUtils.startEnterVerify(this, phoneNumber, phoneArea, 2, "");
        } else if (mode == 4) {
            //更换手机号
            AppUtils.startEnterVerify(this, phoneNumber, phoneArea, 4, "");
        } else {
            AppUtils.startEnterVerify(this, phoneNumber, phoneArea, 3, wxInfo);

        }

    }

    @Override
    public void showEmptyView() {
        startActivity(new Intent(this, AccountLoginActivity.class));//直接跳转到默认的登录页面
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request code 1 is passed on to this screen's caller, and then this
        // screen closes.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a dialog that is showing is dismissed, and the field is cleared only in that case.
        if (areaDialog != null && areaDialog.isShowing()) {
            areaDialog.dismiss();
            areaDialog = null;
        }
    }
}
