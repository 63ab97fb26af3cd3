/*
 * Forwards a click to the adapter's bottomClickListener.onItemRemind, with the inbox model
 * captured at bind time and the holder's layout position read at click time.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.QuickCleanPagerAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class QuickCleanRecurListener implements View.OnClickListener {
	public final QuickCleanPagerAdapter adapter;
	public final InboxItemModel model;
	public final QuickCleanPagerAdapter.ItemViewHolder holder;

	public QuickCleanRecurListener(QuickCleanPagerAdapter quickCleanPagerAdapter, InboxItemModel inboxItemModel, QuickCleanPagerAdapter.ItemViewHolder itemViewHolder) {
		this.adapter = quickCleanPagerAdapter;
		this.model = inboxItemModel;
		this.holder = itemViewHolder;
	}

    @Override
	public final void onClick(View v) {
		QuickCleanPagerAdapter adapter = this.adapter;
        InboxItemModel model = this.model;
        QuickCleanPagerAdapter.ItemViewHolder holder = this.holder;
		// There is no AppUtils.isClickAllowed() check, so every tap is forwarded when a listener
		// is set.
		if (adapter.bottomClickListener != null) {
			adapter.bottomClickListener.onItemRemind(model, holder.getLayoutPosition());
		}
	}
}
