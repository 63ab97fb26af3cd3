/*
 * LiveData observer that writes each delivered TaskNumModel count into the fragment's offsetB and
 * then calls syncAdapterState, so the sync always sees the new value.
 */
package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

import java.util.Objects;

public final class HomeListCountObserver implements Observer {
    public final HomeListFragment fragment;

    @Override
    public final void onChanged(Object taskNum) {
        HomeListFragment homeListFragment = this.fragment;
        TaskNumModel taskNumModel = (TaskNumModel) taskNum;
        Objects.requireNonNull(homeListFragment);
        homeListFragment.offsetB = taskNumModel.getNum();
        homeListFragment.syncAdapterState();
    }

    public HomeListCountObserver(HomeListFragment fragment) {
        this.fragment = fragment;
    }
}
