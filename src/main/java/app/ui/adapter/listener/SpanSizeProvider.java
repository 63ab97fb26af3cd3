package app.ui.adapter.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lets callers decide, per position and view type, how many spans an item occupies in a grid.
 */
public interface SpanSizeProvider {

    /**
     * get position span size
     *
     * @param gridLayoutManager gridLayoutManager
     * @param viewType          RecyclerView's viewHolder viewType
     * @param position          RecyclerView's data position
     * @return return spanSize at the position
     */
    int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position);

}
