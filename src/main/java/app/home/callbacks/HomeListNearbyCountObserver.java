package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

/**
 * Each emission overwrites maxDepth, then calls syncAdapterState; a null or non-TaskNumModel value
 * throws before anything changes.
 */
public final class HomeListNearbyCountObserver implements Observer {
    public final HomeListFragment fragment;
    @Override
    public final void onChanged(Object taskNum) {
        TaskNumModel model = (TaskNumModel) taskNum;
        fragment.maxDepth = model.getNum();
        fragment.syncAdapterState();
    }

    public HomeListNearbyCountObserver(final HomeListFragment fragment) {
        this.fragment = fragment;
    }
}
