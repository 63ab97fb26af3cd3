package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

/**
 * Each emission overwrites doneNum, then calls updateCounts; a null or non-TaskNumModel value
 * throws before anything changes.
 */
public final class HomeListDoneObserver implements Observer {
    public final HomeListFragment fragment;
    @Override
    public final void onChanged(Object obj) {
        TaskNumModel model = (TaskNumModel) obj;
        fragment.doneNum = model.getNum();
        fragment.updateCounts();
    }

    public HomeListDoneObserver(final HomeListFragment fragment) {
        this.fragment = fragment;
    }
}
