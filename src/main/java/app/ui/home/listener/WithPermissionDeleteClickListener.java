/*
 * Forwards a tap on a row of the permission-task list to the adapter's listener as a delete
 * request, with the item at the holder's layout position. No click throttle is applied, so every
 * tap reaches onItemDelete.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter;

public final class WithPermissionDeleteClickListener implements View.OnClickListener {
    public final WithPermissionTaskAdapter adapter;
    public final WithPermissionTaskAdapter.ItemViewHolder itemHolder;

    public WithPermissionDeleteClickListener(WithPermissionTaskAdapter adapter, WithPermissionTaskAdapter.ItemViewHolder itemHolder) {
        this.adapter = adapter;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
		// These locals shadow the fields for the rest of the method.
		WithPermissionTaskAdapter adapter = this.adapter;
		WithPermissionTaskAdapter.ItemViewHolder itemHolder = this.itemHolder;
		if (adapter.listener != null) {
			// Item and index both come from the same holder's layout position. Nothing happens
			// when no listener is registered.
			adapter.listener.onItemDelete(adapter.items.get(itemHolder.getLayoutPosition()), itemHolder.getLayoutPosition());
		}
	}
}
