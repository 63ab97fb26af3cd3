/*
 * Copies the background value of an observed listing into the grid fragment's backgroundColor
 * field, and keeps the old value when the emission is null.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

public final class BackgroundObserver implements Observer {
    public final HomeGridDragFragment fragment;

    public BackgroundObserver(HomeGridDragFragment gridFragment) {
        this.fragment = gridFragment;
    }

    @Override
    public final void onChanged(Object listing) {
        HomeGridDragFragment gridFragment = this.fragment;
        // The cast is unchecked, so a value that is not a ListingData throws ClassCastException.
        ListingData listingData = (ListingData) listing;
        if (listingData != null) {
            gridFragment.backgroundColor = listingData.getBackground();
        }
    }
}
