/*
 * Handles taps on sub-rows of the shared-with-me list, checking the row at the holder's layout
 * position. An id of "-1" is ignored and an id of "-2" opens ShareTaskWithMeActivity. Any other id
 * opens WithPermissionBFSActivity with the item given at construction, but only after a click
 * throttle, a network check and a check that the activity's groupItems has loaded.
 * listClickListener must be the ShareWithMeActivity, since both opening paths cast it.
 */
package app.ui.home.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.AppUtils;
import app.util.CommonUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.ShareTaskWithMeActivity;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;

/**
 * @description 共享给我的列表子项点击事件
 */
public final class ShareItemClickListener implements View.OnClickListener{
    public final WithPermissionShareWithMeAdapter adapter;
    public final WithPermissionShareWithMeAdapter.DragSubHolder holder;
    public final GroupItem item;

    public ShareItemClickListener(WithPermissionShareWithMeAdapter adapter, WithPermissionShareWithMeAdapter.DragSubHolder holder, GroupItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.swipeHelper.markNoCurrent();
        // Guards the lookup below against an empty list.
        if (adapter.items.size() <= 0)
            return;
        GroupItem subItem = adapter.items.get(holder.getLayoutPosition());
        if (subItem.getId().equals("-1"))
            return;

        if (adapter.listClickListener == null)
            return;

        // ID 为 -2 的子项跳转到共享给我的任务页
        if (subItem.getId().equals("-2")) {
            // This path skips the throttle and the network check.
            Activity activity = (ShareWithMeActivity) adapter.listClickListener;
            activity.startActivity(new Intent(activity, ShareTaskWithMeActivity.class));
        } else {
            holder.getLayoutPosition();
            ShareWithMeActivity activity = (ShareWithMeActivity) adapter.listClickListener;
            if (AppUtils.isClickAllowed()) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    // Until groupItems is loaded, the click does nothing and shows no message.
                    if (activity.groupItems != null) {
                        Intent intent = new Intent(activity, WithPermissionBFSActivity.class);
                        // The extra is the constructor's item, not subItem from the current
                        // position.
                        intent.putExtra("param_listing_data", item);
                        activity.startActivity(intent);
                    }
                } else {
                    // Offline taps show a centered toast instead of opening the page.
                    CommonUtils.showCenteredToast(activity.getString(R.string.network_unavailable_check));
                }
            }
        }
    }
}
