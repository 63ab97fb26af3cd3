package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

/**
 * Each emission overwrites offsetA, then calls syncAdapterState; a null or non-TaskNumModel value
 * throws before anything changes.
 */
public final class HomeListRemainObserver implements Observer {
    public final HomeListFragment fragment;
    @Override
    public final void onChanged(Object taskNum) {
        TaskNumModel model = (TaskNumModel) taskNum;
        fragment.offsetA = model.getNum();
        fragment.syncAdapterState();
    }

    public HomeListRemainObserver(final HomeListFragment fragment) {
        this.fragment = fragment;
    }
}
