/*
 * Forwards a click on a home grid cell to the adapter's itemClickListener as onItemMoved, with the
 * cell's data and layout position, after a click throttle and a short vibration.
 */
package app.ui.home.listener;

import android.view.View;

import app.util.AppUtils;
import app.util.CommonUtils;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.adapter.HomeGridAdapter;

public final class HomeGridClickListener implements View.OnClickListener {
    public final HomeGridAdapter adapter;
    public final HomeGridAdapter.ListingViewHolder holder;

    public HomeGridClickListener(HomeGridAdapter adapter, HomeGridAdapter.ListingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
		HomeGridAdapter adapter = this.adapter;
		HomeGridAdapter.ListingViewHolder holder = this.holder;
		// Clicks rejected by isClickAllowed neither vibrate nor notify.
		if (AppUtils.isClickAllowed()) {
			CommonUtils.vibrate(adapter.context, 45L);
			if (adapter.itemClickListener != null) {
				// The layout position indexes adapter.items directly, so items must match the
				// order of the displayed cells.
				int pos = holder.getLayoutPosition();
				ListingData data = adapter.items.get(pos);
				adapter.itemClickListener.onItemMoved(data, pos);
			}
		}
	}
}
