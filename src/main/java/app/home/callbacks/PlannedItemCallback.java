/*
 * Listener that PastDateSelectListener hands to PlannedAdapter.changeDate; onDateChanged reads the
 * old and new models' belong dates and PastFragment.INITIAL_INDEX but changes no state.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.fragment.PastFragment;
import com.rallarex.todolist.ui.home.model.PlannedModel;

public final class PlannedItemCallback implements PlannedAdapter.OnDateChangedListener {

    /**
     * Stateless, so one shared instance serves every changeDate call.
     */
    public static final PlannedItemCallback INSTANCE = new PlannedItemCallback();

    @Override
    public final void onDateChanged(PlannedModel oldModel, PlannedModel newModel) {
        int initialIndex = PastFragment.INITIAL_INDEX;
        oldModel.getBelongDate();
        newModel.getBelongDate();
    }
}
