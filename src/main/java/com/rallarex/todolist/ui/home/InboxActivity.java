/*
 * Opens the inbox listing page on top of SameBaseActivity, passing the GroupItem as
 * "param_listing_data". Both the top-left button and the back key return RESULT_OK with
 * getOperateGroup() under "result_edit_listing".
 */
package com.rallarex.todolist.ui.home;

import android.app.Activity;
import android.content.Intent;

import com.rallarex.todolist.ui.home.model.GroupItem;

public class InboxActivity extends SameBaseActivity {

    /**
     * The caller's requestCode comes back to its onActivityResult together with the edited
     * listing.
     */
    public static void openInbox(Activity activity, GroupItem inbox, int requestCode) {
        Intent intent = new Intent(activity, InboxActivity.class);
        intent.putExtra("param_listing_data", inbox);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onLeftClicked() {
        Intent data = new Intent();
        data.putExtra("result_edit_listing", getOperateGroup());
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public void onActivityClicked() {

    }

    @Override
    public void onBackPressed() {

        Intent data = new Intent();
        data.putExtra("result_edit_listing", getOperateGroup());
        setResult(RESULT_OK,data);
        super.onBackPressed();
    }

    /**
     * Page type 0 marks this screen as the inbox variant of SameBaseActivity.
     */
    @Override
    public int getPageType() {
        return 0;
    }

}
