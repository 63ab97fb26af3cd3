/*
 * When clicked, passes the inbox item captured at bind time to the adapter's
 * bottomClickListener.onItemDateClick.
 */
package app.ui.home.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.adapter.QuickCleanPagerAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

public final class QuickCleanItemClickListener implements View.OnClickListener {
	public final QuickCleanPagerAdapter adapter;
	public final InboxItemModel item;

	public QuickCleanItemClickListener(QuickCleanPagerAdapter quickCleanPagerAdapter, InboxItemModel inboxItemModel) {
		this.adapter = quickCleanPagerAdapter;
		this.item = inboxItemModel;
	}

    @Override
	public final void onClick(View v) {
		QuickCleanPagerAdapter adapter = this.adapter;
        InboxItemModel item = this.item;
		// No position is sent, so the call depends only on the captured item. With no listener
		// set, the click does nothing.
		if (adapter.bottomClickListener != null) {
			adapter.bottomClickListener.onItemDateClick(item);
		}
	}
}
