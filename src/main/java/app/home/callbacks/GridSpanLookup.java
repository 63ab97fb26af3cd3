/*
 * Gives span sizes for the two-column grid of the drag fragment, reading the grid adapter's
 * current item count on each call.
 */
package app.home.callbacks;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

public class GridSpanLookup implements GridSpanSizeLookup {
    public final HomeGridDragFragment fragment;
    public GridSpanLookup(HomeGridDragFragment fragment) { this.fragment = fragment; }
    // The first item and a trailing item left alone in its row span both columns
    @Override
    public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int ignored, int position) {
        if (position == 0) return 2;
        if (position != fragment.gridAdapter.getData().size()-1) return 1;
        // With 6 items the last is at position 5, and (6-1)%2 is 1, so it spans 2. With 5 items,
        // (5-1)%2 is 0 and it spans 1.
        return (fragment.gridAdapter.getData().size() - 1) % 2 == 1 ? 2 : 1;
    }
}
