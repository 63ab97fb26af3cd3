/*
 * On the forgot-password screen, shows a code picked in CountryCodeDialog in findLoginPhonePrefix
 * and stores it in phoneArea with the plus signs removed.
 */
package app.login.listener;

import app.ui.dialog.CountryCodeDialog;

import com.rallarex.todolist.ui.login.ForgetPwdActivity;

/**
 * 忘记密码
 */
public final class ForgetPwdPrefixListener implements CountryCodeDialog.CountrySelectListener {
    public final ForgetPwdActivity activity;

    public ForgetPwdPrefixListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String countryCode) {
        activity.findLoginPhonePrefix.setText(countryCode);
        // For example, "+852" is shown as is and stored as "852".
        activity.phoneArea = countryCode.replace("+", "");
    }
}
