/*
 * Opens a listing editor based on SameBaseActivity through static launchers. The launchers put the
 * listing, an edit-task flag, a position and Gson-encoded home data into the intent. Both the back
 * press and the left title click end in saveAndFinish. That method returns RESULT_OK with
 * hasPulled under the copy-list extra and getOperateGroup under result_edit_listing.
 */
package com.rallarex.todolist.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.rallarex.todolist.ui.home.model.GroupItem;

import java.util.ArrayList;

/**
 * The page type is the inherited listingType value. The result carries the copy flag and the edited
 * listing.
 */
public class BuildForSelfActivity extends SameBaseActivity {

    /**
     * Created on first launch and then shared by both static launchers.
     */
    public static Gson gson;

    @Override
    public int getPageType() {
        return listingType;
    }

    @Override
    public void onLeftClicked() {

        saveAndFinish();
    }

    public final void saveAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("'param_iscopylist'",hasPulled);
        intent.putExtra("result_edit_listing", getOperateGroup());
        setResult(RESULT_OK, intent);
        finish();
    }

    public static void startEditTaskForResult(Activity context, ArrayList<GroupItem> homeData, GroupItem listingData, int listingPosition, int requestCode) {
        // Always sends null home data with task editing allowed, whatever homeData holds.
        launchForResult(context, null, listingData, true, listingPosition, requestCode);
    }

    public static void launchForResult(Activity context, ArrayList<GroupItem> homeData, GroupItem listingData, boolean canEditTask, int listingPosition, int requestCode) {
        if (gson == null) {
            gson = new Gson();
        }
        // Gson writes a null list as the text "null", so callers that pass null send that string.
        String bundle = gson.toJson(homeData);
        Intent intent = new Intent(context, BuildForSelfActivity.class);
        intent.putExtra("param_can_edit_task", canEditTask);
        intent.putExtra("param_home_data", bundle);
        intent.putExtra("param_listing_data", listingData);
        intent.putExtra("param_listing_position", listingPosition);
        context.startActivityForResult(intent, requestCode);
    }

    public static void launch(Context context, ArrayList<GroupItem> homeData, GroupItem listingData, boolean canEditTask) {
        if (gson == null) {
            gson = new Gson();
        }
        // Always encodes null and position 0 regardless of the arguments, and starts without
        // waiting for a result.
        String bundle = gson.toJson((Object) null);
        Intent intent = new Intent(context, BuildForSelfActivity.class);
        intent.putExtra("param_can_edit_task", canEditTask);
        intent.putExtra("param_home_data", bundle);
        intent.putExtra("param_listing_data", listingData);
        intent.putExtra("param_listing_position", 0);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        saveAndFinish();
    }

    @Override
    public void onActivityClicked() { // Do nothing
    }

}
