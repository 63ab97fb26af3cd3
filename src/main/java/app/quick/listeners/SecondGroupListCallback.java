/*
 * Receives the shared list requested by ListingObserver, builds it into the activity's
 * sharedGroups with type flag 2, and expands all of them for the shared tab.
 */
package app.quick.listeners;

import app.ui.dialog.ShareListCallback;

import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

import java.util.List;

/**
 * 共享列表加载的回调
 *
 */
public final class SecondGroupListCallback implements ShareListCallback {
    public final QuickCleaningActivity1 activity;

    public SecondGroupListCallback(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    /**
     * 加载完成回调：构建共享项并展开
     */
    @Override
    public void onShareListLoaded(List shareList) {
        activity.buildShareItems(shareList, activity.sharedGroups, 2);
        activity.expandAllItems(activity.sharedGroups);
    }
}
