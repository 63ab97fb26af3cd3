/*
 * Re-checks the create-filter screen's confirm button after every edit to the watched text by
 * calling refreshConfirmButton once per change.
 */
package app.company.listener;

import app.ui.listener.BaseTextWatcher;

import android.text.Editable;

import com.rallarex.todolist.company.activity.CompanyCreateNewFilterActivity;

public class CreateFilterTextWatcher extends BaseTextWatcher {
    public final CompanyCreateNewFilterActivity activity;

    public CreateFilterTextWatcher(CompanyCreateNewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.refreshConfirmButton();
    }
}
