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
        PlannedFragment f = fragment;
        if (f.adapter == null) {
            f.adapter = new PlannedAdapter(f.activity, f.plannedModels, false);
            f.recyclerView.setAdapter(f.adapter);
            f.adapter.plannedListener = f;
        } else {
            f.adapter.notifyDataSetChanged();
        }
        f.adapter.expandGroups();
        f.recyclerView.addOnScrollListener(new PlannedScrollListener(f));
        f.taskList.observe(f.activity, f.taskObserver);
    }
}
