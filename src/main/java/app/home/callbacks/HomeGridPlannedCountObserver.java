package app.home.callbacks;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

public final class HomeGridPlannedCountObserver implements Observer {
    public final HomeGridDragFragment fragment;

    public HomeGridPlannedCountObserver(HomeGridDragFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TaskNumModel model = (TaskNumModel) o;
        // The planned entry is always the first of plannedModels. A null count result shows as zero
        // instead of keeping the old value.
        PlannedModel plannedModel = fragment.plannedModels.get(0);
        if (model == null) {
            plannedModel.setCount(0);
        } else {
            plannedModel.setCount(model.getNum());
        }
    }
}
