/*
 * A Runnable that binds the grid fragment's listings, together with a task list captured at
 * construction, to the fragment's home drag view.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;

import java.util.List;

public final class GridTaskUpdateRunnable implements Runnable {
    public final HomeGridDragFragment fragment;
    public final List tasks;

    public GridTaskUpdateRunnable(HomeGridDragFragment gridFragment, List list) {
        this.fragment = gridFragment;
        this.tasks = list;
    }

    @Override
    public final void run() {
        // The list is the captured one, not anything read from the fragment when run executes.
        List list = this.tasks;
        HomeGridDragFragment gridFragment = this.fragment;
        gridFragment.homeDragView.bindListings(gridFragment.listings, list);
    }
}
