package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

/**
 * Each emission overwrites countNum, then calls updateCounts; a null or non-TaskNumModel value
 * throws before anything changes.
 */
public final class HomeListCountObserver2 implements Observer {
    public final HomeListFragment fragment;
    @Override
    public final void onChanged(Object obj) {
        TaskNumModel model = (TaskNumModel) obj;
        fragment.countNum = model.getNum();
        fragment.updateCounts();
    }

    public HomeListCountObserver2(final HomeListFragment fragment) {
        this.fragment = fragment;
    }
}
