/*
 * Forwards a tap on a child task row to the adapter's listener as onItemFlag. The task is looked
 * up with itemHolder's layout position, while the reported position comes from viewHolder, so both
 * refer to the same row only when the two holders share one view.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class WithPermissionChildClickListener implements View.OnClickListener {
    public final WithPermissionTaskAdapter adapter;
    public final WithPermissionTaskAdapter.ItemViewHolder itemHolder;
    public final RecyclerView.ViewHolder viewHolder;

    public WithPermissionChildClickListener(WithPermissionTaskAdapter adapter,
									 WithPermissionTaskAdapter.ItemViewHolder itemHolder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.itemHolder = itemHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
		WithPermissionTaskAdapter adapter = this.adapter;
		WithPermissionTaskAdapter.ItemViewHolder itemHolder = this.itemHolder;
		RecyclerView.ViewHolder viewHolder = this.viewHolder;
		// A null listener makes the tap do nothing, and no click throttle applies here.
		if (adapter.listener != null) {
			// items is indexed by layout position, so it must match the rows shown.
			InboxItemModel task = adapter.items.get(itemHolder.getLayoutPosition());
			adapter.listener.onItemFlag(task, viewHolder.getLayoutPosition());
		}
	}
}
