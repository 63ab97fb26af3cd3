package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

/**
 * Shows the inbox count on homeDragView and on the inbox grid item.
 */
public final class TaskNumObserver implements Observer {
    public final HomeGridDragFragment fragment;

    public TaskNumObserver(HomeGridDragFragment homeGridRecyclerFragment1) {
        this.fragment = homeGridRecyclerFragment1;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeGridDragFragment homeGridRecyclerFragment1 = this.fragment;
        TaskNumModel taskNumModel = (TaskNumModel) obj;
        homeGridRecyclerFragment1.inboxCount = taskNumModel.getNum();
        homeGridRecyclerFragment1.homeDragView.setInboxCount(homeGridRecyclerFragment1.inboxCount);
        // An inboxIndex of −1, or past the last item, skips the grid update. homeDragView is
        // updated in every case.
        if (homeGridRecyclerFragment1.gridAdapter.getData().size() - 1 >= homeGridRecyclerFragment1.inboxIndex && homeGridRecyclerFragment1.inboxIndex != -1) {
            homeGridRecyclerFragment1.gridAdapter.getData().get(homeGridRecyclerFragment1.inboxIndex).setTaskCount(taskNumModel.getNum());
            // Positions are shifted by one when the adapter has a header
            homeGridRecyclerFragment1.gridAdapter.notifyItemChanged((homeGridRecyclerFragment1.gridAdapter.hasHeaderLayout() ? 1 : 0) + homeGridRecyclerFragment1.inboxIndex);
        }
    }
}
