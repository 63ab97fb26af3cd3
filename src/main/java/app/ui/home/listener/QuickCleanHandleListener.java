/*
 * Forwards a delete request for one inbox item to the adapter's bottomClickListener.onItemDelete.
 * It passes the model captured at bind time and the holder's position read at click time.
 */
package app.ui.home.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.ui.home.adapter.QuickCleanPagerAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class QuickCleanHandleListener implements View.OnClickListener {
	public final QuickCleanPagerAdapter adapter;
	public final InboxItemModel model;
	public final QuickCleanPagerAdapter.ItemViewHolder holder;

	public QuickCleanHandleListener(QuickCleanPagerAdapter quickCleanPagerAdapter, InboxItemModel inboxItemModel, QuickCleanPagerAdapter.ItemViewHolder itemViewHolder) {
		this.adapter = quickCleanPagerAdapter;
		this.model = inboxItemModel;
		this.holder = itemViewHolder;
	}

	@Override
	public final void onClick(View view) {
		QuickCleanPagerAdapter adapter = this.adapter;
        InboxItemModel model = this.model;
		RecyclerView.ViewHolder holder = this.holder;
		// There is no click gate here. Any click reaches the listener when one is set, and nothing
		// happens when it is null.
		if (adapter.bottomClickListener != null) {
			adapter.bottomClickListener.onItemDelete(model, holder.getLayoutPosition());
		}
	}
}
