package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;

/**
 * Overwrites baseOffset with each emitted count, then calls syncAdapterState; a null value throws.
 */
public class HomeListPlanObserver implements Observer {
    public final HomeListFragment fragment;
    public HomeListPlanObserver(HomeListFragment fragment) { this.fragment = fragment; }
    @Override
    public void onChanged(Object o) { fragment.baseOffset = ((TaskNumModel) o).getNum(); fragment.syncAdapterState(); }
}
