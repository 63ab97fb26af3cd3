/*
 * Applies a country code picked in the dialog to the send screen. The code is shown as given and
 * stored without its plus sign.
 */
package app.model.order;

import app.ui.dialog.CountryCodeDialog;

import com.rallarex.todolist.ui.setting.SendActivity;

public final class SendMobileAreaListener implements CountryCodeDialog.CountrySelectListener {
    public final SendActivity activity;

    public SendMobileAreaListener(SendActivity sendActivity) {
        this.activity = sendActivity;
    }

    @Override
    public final void onSelected(String areaCode) {
        SendActivity sendActivity = this.activity;
        sendActivity.mTxtMobileArea.setText(areaCode);
        // replace removes every "+", so "+86" is stored as "86".
        sendActivity.mobileAreaCode = areaCode.replace("+", "");
    }
}
