/*
 * Passes the tapped item, read from the adapter's own data list at the tapped position, to the
 * fragment's onListingClick.
 */
package app.home.callbacks;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

/**
 * 点击清单项
 */
public final class ListingItemClickListener implements OnItemClickListener {
    public final HomeGridDragFragment fragment;

    public ListingItemClickListener(HomeGridDragFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomeGridDragFragment f = this.fragment;
        // The adapter's item at position must be a ListingData or the cast throws.
        ListingData listingData = (ListingData) baseQuickAdapter.getData().get(position);
        // The listener keeps no state; each tap goes straight to onListingClick with the cast
        // item.
        f.onListingClick(listingData);
    }
}
