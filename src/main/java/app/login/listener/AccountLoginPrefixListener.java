/*
 * When a country code is picked in CountryCodeDialog, shows it in loginPhonePre and stores it in
 * phoneArea with the plus signs removed.
 */
package app.login.listener;

import app.ui.dialog.CountryCodeDialog;

import com.rallarex.todolist.ui.login.AccountLoginActivity;

/**
 * 账号登录 选择区号的回调监听
 */
public final class AccountLoginPrefixListener implements CountryCodeDialog.CountrySelectListener {
    public final AccountLoginActivity activity;

    public AccountLoginPrefixListener(AccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String countryCode) {
        activity.loginPhonePre.setText(countryCode);
        // "+86" becomes "86"; replace removes every plus sign, not only a leading one.
        activity.phoneArea = countryCode.replace("+", "");
    }
}
