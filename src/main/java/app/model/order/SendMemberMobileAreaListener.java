/*
 * Applies a country code picked in the dialog to the send-member screen. The code is shown as
 * given and stored without its plus sign.
 */
package app.model.order;

import app.ui.dialog.CountryCodeDialog;

import com.rallarex.todolist.ui.setting.SendMemberActivity;

public final class SendMemberMobileAreaListener implements CountryCodeDialog.CountrySelectListener {
    public final SendMemberActivity activity;

    public SendMemberMobileAreaListener(SendMemberActivity sendActivity) {
        this.activity = sendActivity;
    }

    @Override
    public final void onSelected(String areaCode) {
        SendMemberActivity sendActivity = this.activity;
        sendActivity.mTxtMobileArea.setText(areaCode);
        // replace removes every "+", so "+86" is stored as "86".
        sendActivity.mobileArea = areaCode.replace("+", "");
    }
}
