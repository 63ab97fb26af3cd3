/*
 * Pushes the observed inbox task count into the grid fragment. It stores the count, shows it in
 * the drag view, and updates the inbox item in the grid adapter when inboxIndex points at an
 * existing item.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

public final class TaskNumObserver implements Observer {
    public final HomeGridDragFragment fragment;

    public TaskNumObserver(HomeGridDragFragment gridFragment) {
        this.fragment = gridFragment;
    }

    @Override
    public final void onChanged(Object taskNum) {
        HomeGridDragFragment gridFragment = this.fragment;
        TaskNumModel taskNumModel = (TaskNumModel) taskNum;
        gridFragment.inboxCount = taskNumModel.getNum();
        gridFragment.homeDragView.setInboxCount(gridFragment.inboxCount);
        // An inboxIndex of -1 means there is no inbox item, and the index must fall inside the
        // data. E.g. with 4 items, index 3 passes and index 4 is skipped.
        if (gridFragment.gridAdapter.getData().size() - 1 >= gridFragment.inboxIndex && gridFragment.inboxIndex != -1) {
            gridFragment.gridAdapter.getData().get(gridFragment.inboxIndex).setTaskCount(taskNumModel.getNum());
            // Positions are shifted by one when the adapter has a header
            gridFragment.gridAdapter.notifyItemChanged((gridFragment.gridAdapter.hasHeaderLayout() ? 1 : 0) + gridFragment.inboxIndex);
        }
    }
}
