/*
 * Handles taps on a row of the with-permission task adapter. When the row's checkbox is not
 * selected, it calls CommonUtils.playRingtone with the application context. It then sends
 * onItemEdit with the item at the row's layout position if the adapter is in selection mode or has
 * its drawer open.
 */
package app.ui.home.listener;

import app.util.CommonUtils;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class TaskClickListener implements android.view.View.OnClickListener {
    public final com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter adapter;
    public final com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter.ItemViewHolder holder;

    @Override
    public final void onClick(android.view.View v) {
        // This call comes before any mode check, so it happens even when neither branch below
        // fires; a selected checkbox skips it.
        if (!holder.checkBox.isSelected()) {
            CommonUtils.playRingtone(MyApplication.appContext);
        }
        // Both branches send the same callback and differ only in requiring isOpenDrawer.
        if (adapter.isSelectionMode) {
            if (adapter.listener != null) {
                // The item and the position both come from the holder's layout position at tap
                // time.
                InboxItemModel model = adapter.items.get(holder.getLayoutPosition());
                adapter.listener.onItemEdit(model, holder.getLayoutPosition());
            }
        } else if (adapter.isOpenDrawer && adapter.listener != null) {
            InboxItemModel model = adapter.items.get(holder.getLayoutPosition());
            adapter.listener.onItemEdit(model, holder.getLayoutPosition());
        }
    }

    public TaskClickListener(com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter adapter, com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
