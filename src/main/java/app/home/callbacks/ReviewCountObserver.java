/*
 * Stores each emitted count as reviewCount and shows it on homeDragView. When reviewIndex is
 * valid, it also writes the count into the grid cell at that index.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

public final class ReviewCountObserver implements Observer {
    public final HomeGridDragFragment fragment;

    public ReviewCountObserver(HomeGridDragFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object taskNum) {
        HomeGridDragFragment gridFragment = this.fragment;
        // A null emission makes getNum() throw, so each emission must be a TaskNumModel.
        TaskNumModel taskNumModel = (TaskNumModel) taskNum;
        gridFragment.reviewCount = taskNumModel.getNum();
        gridFragment.homeDragView.setReviewCount(gridFragment.reviewCount);

        // The grid cell is touched only when reviewIndex is set and inside getData(). Its adapter
        // position shifts by one when hasHeaderLayout() returns true.
        if(gridFragment.gridAdapter.getData().size() - 1 >= gridFragment.reviewIndex && gridFragment.reviewIndex != -1) {
            gridFragment.gridAdapter.getData().get(gridFragment.reviewIndex).setTaskCount(taskNumModel.getNum());
            // Example: reviewIndex 0 with a header layout refreshes adapter position 1, and
            // without one, position 0.
            gridFragment.gridAdapter.notifyItemChanged(gridFragment.reviewIndex + (gridFragment.gridAdapter.hasHeaderLayout() ? 1 : 0));
        }
    }

}
