/*
 * Passes each non-empty task-count list to the list fragment's drag adapter through
 * applyTaskCounts. A null or empty list, or an adapter not yet created, leaves the adapter
 * untouched.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

import java.util.List;

public final class HomeListTaskCountsObserver implements Observer {
    public final HomeListFragment fragment;
    @Override
    public final void onChanged(Object taskCounts) {
        HomeListFragment homeListFragment = fragment;
        List list = (List) taskCounts;
        if (list != null && list.size() > 0 && homeListFragment.homeDragAdapter != null) {
            homeListFragment.homeDragAdapter.applyTaskCounts(list);
        }
    }

    public HomeListTaskCountsObserver(final HomeListFragment fragment) {
        this.fragment = fragment;
    }
}
