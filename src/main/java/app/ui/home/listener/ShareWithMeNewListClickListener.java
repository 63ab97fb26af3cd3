/*
 * Launches NewListActivity for the tapped shared row once the swipe helper is reset. It passes
 * ShareWithMeActivity as the caller, the row's GroupItem and the fixed arguments 2, false and 6.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;

public final class ShareWithMeNewListClickListener implements View.OnClickListener {
    public final WithPermissionShareWithMeAdapter adapter;
    public final WithPermissionShareWithMeAdapter.DragSubHolder holder;
    public ShareWithMeNewListClickListener(WithPermissionShareWithMeAdapter adapter, WithPermissionShareWithMeAdapter.DragSubHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        adapter.swipeHelper.markNoCurrent();
        WithPermissionShareWithMeAdapter.OnListClickListener listener = adapter.listClickListener;
        // Without a listClickListener nothing launches, and no fast-click check is made. The
        // listener doubles as the activity passed to launch, so it must be a ShareWithMeActivity.
        if (listener != null) {
            GroupItem item = adapter.items.get(holder.getLayoutPosition());
            holder.getLayoutPosition();
            NewListActivity.launch((ShareWithMeActivity) listener, item, 2, false, 6);
        }
    }
}
