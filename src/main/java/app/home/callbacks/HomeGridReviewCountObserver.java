/*
 * Applies each review count from LiveData to a HomeGridRecyclerFragment. The number is stored in
 * reviewCount. When reviewIndex points at an existing grid cell, it is also written into that
 * cell, which is then redrawn.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.adapter.HomeGridDraggableAdapter;
import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment;

public final class HomeGridReviewCountObserver implements Observer {
    public final HomeGridRecyclerFragment fragment;

    public HomeGridReviewCountObserver(HomeGridRecyclerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TaskNumModel numModel = (TaskNumModel) o;
        // reviewCount is updated even when no grid cell is changed below.
        fragment.reviewCount = numModel.getNum();
        int lastIndex = fragment.gridAdapter.getData().size() - 1;
        int index = fragment.reviewIndex;
        // Index -1 and indices past the end are skipped; with 4 cells only 0 to 3 pass.
        if (lastIndex >= index && index != -1) {
            fragment.gridAdapter.getData().get(index).setTaskCount(numModel.getNum());
            // For example, with a header, reviewIndex 2 is redrawn at adapter position 3.
            HomeGridDraggableAdapter adapter = fragment.gridAdapter;
            //有头布局时位置后移一位
            adapter.notifyItemChanged((adapter.hasHeaderLayout() ? 1 : 0) + fragment.reviewIndex);
        }
    }
}
