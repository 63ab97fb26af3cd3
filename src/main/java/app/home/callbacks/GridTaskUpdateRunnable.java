package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.HomeGridRecyclerFragment1;
import com.rallarex.todolist.ui.home.fragment.HomeListOwner;

import java.util.List;

/**
 * Hands the fragment's listings and the given tasks to homeDragView. The task list is passed on
 * exactly as it was received.
 */
public final class GridTaskUpdateRunnable implements Runnable {
    public final HomeListOwner owner;
    public final List tasks;

    public GridTaskUpdateRunnable(HomeListOwner homeListOwner, List list) {
        this.owner = homeListOwner;
        this.tasks = list;
    }

    @Override
    public final void run() {
        HomeListOwner homeListOwner = this.owner;
        List list = this.tasks;
        HomeGridRecyclerFragment1 homeGridRecyclerFragment1 = homeListOwner.fragment;
        homeGridRecyclerFragment1.homeDragView.setData(homeGridRecyclerFragment1.listings, list);
    }
}
