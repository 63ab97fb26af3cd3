/*
 * Shows a country code picked in CountryCodeDialog in loginPhonePrefix and stores it in
 * countryCode with every plus sign stripped.
 */
package app.login.listener;

import app.ui.dialog.CountryCodeDialog;

import com.rallarex.todolist.ui.login.LoginActivity;

/**
 * 登录区号监听
 */
public final class LoginPrefixListener implements CountryCodeDialog.CountrySelectListener {
    public final LoginActivity activity;

    public LoginPrefixListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String countryCode) {
        activity.loginPhonePrefix.setText(countryCode);
        // For example, "+1" is stored as "1".
        activity.countryCode = countryCode.replace("+", "");
    }
}
