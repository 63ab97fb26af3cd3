/*
 * Receives the company list requested by ListingObserver and builds it into the activity's
 * companyGroups with type flag 1. It then expands those groups so the company tab shows their
 * children.
 */
package app.quick.listeners;

import app.ui.dialog.ShareListCallback;

import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

import java.util.List;

/**
 * 公司列表加载回调。
 * 公司列表加载完成后构建子组并展开。
 */
public final class GroupListLoadCallback implements ShareListCallback {
    public final QuickCleaningActivity1 activity;

    /**
     * 创建公司组列表加载回调。
     *
     * @param activity 所属 Activity
     */
    public GroupListLoadCallback(QuickCleaningActivity1 activity) {
        this.activity = activity;
    }

    /**
     * 公司列表加载完成的回调，构建子项并展开
     */
    @Override
    public void onShareListLoaded(List shareList) {
        // 构建公司组列表项并展开子项
        activity.buildShareItems(shareList, activity.companyGroups, 1);
        activity.expandAllItems(activity.companyGroups);
    }
}
