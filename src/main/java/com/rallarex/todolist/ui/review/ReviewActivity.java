/*
 * Review screen that, on back or the left title action, packs the current group and a copy flag
 * into a RESULT_OK intent before closing.
 */
package com.rallarex.todolist.ui.review;

import android.content.Intent;

import com.google.gson.Gson;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;

public class ReviewActivity extends ReviewBaseActivity {


    public static Gson gson2;


    @Override
    public void onActivityClicked() {

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        sendResult();
        super.onBackPressed();
    }

    public final void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("'param_iscopylist'", copyDone);
        GroupItem result;
        if (adapter == null) {
            result = null;
        } else {
            ArrayList<InboxItemModel> list = adapter.getUnfinishedItems();
            // An empty unfinished list sets the count to 0, and a null or non-empty list sets it
            // to 1. Without an adapter the result is null.
            if (list != null && list.size() <= 0) {
                currentGroup.setTaskCount(list.size());
            } else {
                currentGroup.setTaskCount(1);
            }
            result = currentGroup;
        }

        intent.putExtra("result_edit_listing", result);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onLeftClicked() {
        this.sendResult();
        finish();
    }

}
