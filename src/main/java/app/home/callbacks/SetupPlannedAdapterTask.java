package app.home.callbacks;

import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.PlannedFragment;

public final class SetupPlannedAdapterTask implements Runnable {
    public final PlannedFragment fragment;

    public SetupPlannedAdapterTask(PlannedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Posted to the UI thread by BuildPlannedDataTask. The first run creates the adapter and
     * registers the fragment as plannedListener; later runs only refresh it.
     */
    @Override public final void run() {
        if (fragment.adapter == null) {
            fragment.adapter = new PlannedAdapter(fragment.activity, fragment.plannedModels, false);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.plannedListener = fragment;
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.adapter.expandGroups();
        fragment.recyclerView.addOnScrollListener(new PlannedScrollListener(fragment));
        fragment.taskList.observe(fragment.activity, fragment.taskObserver);
    }
}
