package app.home.callbacks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;

/**
 * Span sizes for the home grid: the header and an odd-indexed last item take the whole row.
 */
public class GridSpanSizeLookup implements com.chad.library.adapter.base.listener.GridSpanSizeLookup {
    public final HomeGridRecyclerFragment fragment;

    public GridSpanSizeLookup(HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position) {
        // header item spans the entire row
        if (position == 0) {
            return 2;
        }
        // last item spans the entire row if it is at an odd index
        if (position == fragment.gridAdapter.getData().size() - 1) {
            if ((fragment.gridAdapter.getData().size() - 1) % 2 == 1) {
                return 2;
            }
        }
        return 1;
    }
}
