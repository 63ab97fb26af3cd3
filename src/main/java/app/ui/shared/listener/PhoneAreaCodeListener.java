/*
 * Country-code dialog callback for SharedPhoneActivity. It shows the picked code as given and
 * stores it with every plus sign removed as mobileArea, so "+86" is shown as "+86" and stored as
 * "86".
 */
package app.ui.shared.listener;

import app.ui.dialog.CountryCodeDialog;

import com.rallarex.todolist.ui.shared.SharedPhoneActivity;

public final class PhoneAreaCodeListener implements CountryCodeDialog.CountrySelectListener {
    
    public final SharedPhoneActivity sharedPhoneActivity;

    public PhoneAreaCodeListener(SharedPhoneActivity sharedPhoneActivity) {
        this.sharedPhoneActivity = sharedPhoneActivity;
    }

    @Override
    public final void onSelected(String it) {
        this.sharedPhoneActivity.mTxtMobileArea.setText(it);
        this.sharedPhoneActivity.mobileArea = it.replace("+", "");
    }

}
