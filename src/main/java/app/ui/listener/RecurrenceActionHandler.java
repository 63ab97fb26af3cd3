/*
 * Handles the title-bar buttons of the recurrence screen. The left button closes the screen, the
 * first right button opens search, and the right button opens multi-select for the adapter's
 * current items.
 */
package app.ui.listener;

import app.common.EmptyHomeTitleListener;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.AppUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;

public class RecurrenceActionHandler extends EmptyHomeTitleListener{
    public final RecurrenceActivity activity;
    public RecurrenceActionHandler(RecurrenceActivity activity){this.activity = activity;}
    @Override
    public void onLeftClicked() {
        activity.finish();
    }
    @Override
    public void onROneClicked() {
        app.presenter.AppUtils.startSearch(activity);
    }
    @Override
    public void onRightClicked() {
        // The click is dropped when AppUtils.isClickAllowed rejects it.
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        FinishedAdapter adapter = activity.adapter;
        if (adapter != null) {
            // shouldRefreshOnResume is set before anything else and stays set even when no item
            // was chosen and only the toast appears.
            activity.shouldRefreshOnResume  = true;
            ArrayList<InboxItemModel> selectModes = adapter.getInboxItems();
            // The items are saved through AppPrefs before MultiSelectActivity starts with the
            // repeat title, the tag "finished" and 1. With no items, a centered toast asks the
            // user to choose instead.
            if (selectModes.size() > 0) {
                // 记录选中项
                AppPrefs.saveSchemeData(selectModes);
                MultiSelectActivity.start(activity, activity.titleRepeat.getTitle(), "finished", null, 1);
            } else {
                CommonUtils.showCenteredToast(activity.getString(R.string.please_choose));
            }
        }
    }
}
