package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

/**
 * Each emission overwrites depthLimit, then calls syncAdapterState; a null or non-TaskNumModel value
 * throws before anything changes.
 */
public final class HomeListDoneObserver implements Observer {
    public final HomeListFragment fragment;
    @Override
    public final void onChanged(Object taskNum) {
        TaskNumModel model = (TaskNumModel) taskNum;
        fragment.depthLimit = model.getNum();
        fragment.syncAdapterState();
    }

    public HomeListDoneObserver(final HomeListFragment fragment) {
        this.fragment = fragment;
    }
}
