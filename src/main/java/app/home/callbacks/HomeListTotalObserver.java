package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

/**
 * Each emission overwrites offsetC, then calls syncAdapterState; a null or non-TaskNumModel value
 * throws before anything changes.
 */
public final class HomeListTotalObserver implements Observer {
    public final HomeListFragment fragment;
    @Override
    public final void onChanged(Object taskNum) {
        TaskNumModel model = (TaskNumModel) taskNum;
        fragment.offsetC = model.getNum();
        fragment.syncAdapterState();
    }

    public HomeListTotalObserver(final HomeListFragment fragment) {
        this.fragment = fragment;
    }
}
