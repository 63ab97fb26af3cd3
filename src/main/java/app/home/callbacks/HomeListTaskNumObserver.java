package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

public final class HomeListTaskNumObserver implements Observer {
    public final HomeListFragment fragment;

    public HomeListTaskNumObserver(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TaskNumModel numModel = (TaskNumModel) o;
        // Stored on the fragment first, so syncAdapterState runs with the new value already in
        // place.
        fragment.dragStartIndex = numModel.getNum();
        fragment.syncAdapterState();
    }
}
