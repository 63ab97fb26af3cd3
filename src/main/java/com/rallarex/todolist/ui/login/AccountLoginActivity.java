/*
 * Phone-and-password login screen. initView2 builds the country-code dialog, pre-fills the phone
 * field from the "phonenum" extra and keeps the clear icon visible only while the field has text;
 * initPresenter must then supply a presenter that holds the API service. Clicks all go to
 * onViewClicked, which opens the code dialog, clears the phone, toggles password visibility, opens
 * the forgot-password flow, or builds PhoneParams from phoneArea and the two fields and subscribes
 * the login call with an AccountLoginCallback. showLogin receives a LoginModel and moves on to the
 * home screen when it is not null.
 */
package com.rallarex.todolist.ui.login;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.login.listener.AccountLoginPrefixListener;
import app.network.TodoApi;
import app.presenter.AppUtils;
import app.presenter.AccountLoginCallback;
import app.presenter.AccountLoginPresenter;
import app.ui.dialog.CountryCodeDialog;
import app.util.CommonUtils;
import app.view.LoginView;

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
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.widget.LoginTitleLayout;

import java.util.List;
import java.util.Objects;

public class AccountLoginActivity extends RxBaseActivity<AccountLoginPresenter> implements LoginView {

    @BindView(R.id.acc_login_title)
    public LoginTitleLayout accLoginTitle;
    @BindView(R.id.login_phone_pre)
    public TextView loginPhonePre;
    @BindView(R.id.enter_phone)
    public EditText enterPhone;
    @BindView(R.id.delete_iv)
    public ImageView deleteIv;
    @BindView(R.id.enter_pwd_et)
    public EditText enterPwdEt;
    @BindView(R.id.show_pwd_iv)
    public ImageView showPwdIv;

    /**
     * Sent as mobile_area on login and passed to the forgot-password flow; it stays at this
     * initial value unless something assigns this public field.
     */
    public String phoneArea = "86";
    public String phoneNum;// 手机号码
    public String password = "";// 密码
    public CountryCodeDialog countryCodeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    public void initView2() {

        //初始化国家区号数据
        List<CountryCodeModel> phoneCodes = AppUtils.loadCountryCodes(this);
        countryCodeDialog = new CountryCodeDialog(this, phoneCodes);
        // A missing extra gives null; TextUtils.isEmpty treats null and "" alike, so either case
        // hides the clear icon.
        phoneNum = getIntent().getStringExtra("phonenum");
        if (!TextUtils.isEmpty(phoneNum)) {
            enterPhone.setText(phoneNum);
        } else {
            deleteIv.setVisibility(View.GONE);
        }

        accLoginTitle.setOnLoginBackListener(this::finish);


        enterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic setText calls above and in the
                // delete case, so the clear icon always follows the field's current length.
                if (s.length() > 0) {
                    deleteIv.setVisibility(View.VISIBLE);
                } else {
                    deleteIv.setVisibility(View.GONE);
                }
            }
        });


    }


    @Override
    public void initPresenter() {

        // The builder's appModule is the component held by AppComponentHolder; requireNonNull
        // makes an empty holder fail here with NullPointerException rather than later inside the
        // presenter.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new AccountLoginPresenter(api);

    }


    @OnClick({R.id.login_phone_pre, R.id.delete_iv, R.id.show_pwd_iv, R.id.forget_pwd_tv, R.id.acc_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_pre:
                countryCodeDialog.show();
                // The listener is assigned on every open, so each press installs a fresh
                // AccountLoginPrefixListener bound to this activity.
                countryCodeDialog.countrySelectListener = new AccountLoginPrefixListener(this);
                break;
            case R.id.delete_iv:
                // The field is cleared only if its trimmed text is non-empty; a field holding only
                // spaces is left unchanged.
                if (!TextUtils.isEmpty(enterPhone.getText().toString().trim())) {
                    enterPhone.setText("");
                }
                break;
            case R.id.show_pwd_iv:
                // The icon's selected state is the visibility toggle: selected shows the password
                // as plain text, unselected masks it again.
                showPwdIv.setSelected(!showPwdIv.isSelected());
                if (showPwdIv.isSelected()) {
                    enterPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    enterPwdEt.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // current password.
                enterPwdEt.setSelection(enterPwdEt.getText().length());
                break;
            case R.id.forget_pwd_tv:
                // Passes the phone text as typed, untrimmed, together with the current area code.
                AppUtils.startForgetPwd(this, enterPhone.getText().toString(), phoneArea, "", 2, "");
                break;
            case R.id.acc_login_tv://账号登录
                app.util.AppUtils.hideKeyboard(this);
                // Both values are read fresh at submit time and not trimmed, so a phone made only
                // of spaces passes the emptiness check and is sent as is.
                phoneNum = enterPhone.getText().toString();
                password = enterPwdEt.getText().toString();
                if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password)) {
                    PhoneParams params = new PhoneParams();
                    params.setMobile_area(phoneArea);
                    params.setMobile(phoneNum);
                    params.setPassword(password);
                    // The request is only sent when both fields are non-empty; otherwise a toast
                    // asks the user to fill them in.
                    presenter.subscribe(presenter.api.login(params), new AccountLoginCallback(presenter));
                } else {
                    CommonUtils.showCenteredToast(getString(R.string.action_input_phone_passwd));
                }
                break;
        }
    }

    @Override
    public void showLogin(LoginModel data) {

        // A null result is ignored and the user stays on this screen.
        if (data != null) {
            AppUtils.startHomeAfterLogin(this, data);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a result for request code 1 that came back with RESULT_OK; any other
        // result is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            CommonUtils.showCenteredToast("新密码设置完成了～");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and released only when it is still on screen; a dialog that is
        // closed but not null is left as it is.
        if (countryCodeDialog != null && countryCodeDialog.isShowing()) {
            countryCodeDialog.dismiss();
            countryCodeDialog = null;
        }
    }
}
