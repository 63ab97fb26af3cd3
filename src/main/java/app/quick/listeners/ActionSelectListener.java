/*
 * Handles a tap in the action pager. It finds the task on the current page of the task pager, then
 * either opens the delete dialog or runs the action off the main thread through ActionRunnable.
 */
package app.quick.listeners;

import app.util.ThreadPools;

import android.text.TextUtils;

import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;
import com.rallarex.todolist.ui.quick.adapter.SelectActionPageAdapter;

/**
 * 动作点击后更新顶部任务条目
 */
public class ActionSelectListener implements SelectActionPageAdapter.OnChooseListener {
    public final QuickCleaningActivity1 activity;

    public ActionSelectListener(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose(ActionModel action) {
        // The position is read at tap time and carried by the runnable, so the later UI update
        // targets this page even if the user swipes meanwhile.
        int position = activity.quickTaskPager.getCurrentItem();
        InboxItemModel itemModel = activity.pagerAdapter.getItem(position);
        if (TextUtils.equals("delete", action.getAction_uuid())) {
            activity.showDeleteDialog(itemModel, position);

        } else {
            ThreadPools
                    .getInstance()
                    .workerExecutor.execute(new ActionRunnable(this, itemModel, action, position));
        }
    }
}
