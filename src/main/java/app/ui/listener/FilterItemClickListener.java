/*
 * Handles taps on child views of the filter criteria list. The edit button posts the current
 * criteria model on an event bus channel before opening the criteria screen. The remove button
 * clears one criterion on that same model, hands it back to the adapter and recomputes the save
 * button state.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.CreateNewFilterActivity;
import com.rallarex.todolist.ui.home.FilterCriteriaActivity;

import java.util.Objects;

public final class FilterItemClickListener implements OnItemChildClickListener {

    public final CreateNewFilterActivity activity;

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CreateNewFilterActivity createNewFilterActivity = activity;
        // Throws at once if the listener was built without an activity.
        Objects.requireNonNull(createNewFilterActivity);
        switch (view.getId()) {
            case R.id.btn_edit:
                LiveEventBus
                        .get("live_event_edit_filter_criteria")
                        .post(createNewFilterActivity.sizerModel);
                Intent intent = new Intent(createNewFilterActivity, FilterCriteriaActivity.class);
                createNewFilterActivity.startActivity(intent);
                break;
            case R.id.btn_remove_condition:
                // Each adapter item is a reflective field handle; setting it to null on the shared
                // criteria model clears that criterion, and then the adapter is given the model
                // again.
                try {
                    // Clears the criterion field on the filter model via reflection
                    createNewFilterActivity.editFilterAdapter.getData().get(position).set(createNewFilterActivity.sizerModel, null);
                    createNewFilterActivity.editFilterAdapter.setSizerModel(createNewFilterActivity.sizerModel);
                } catch (IllegalAccessException e) {
                    // An access failure is only logged; the model stays as it was, yet the save
                    // button state is still recomputed below.
                    e.printStackTrace();
                }
                createNewFilterActivity.updateSaveButtonState();
                break;
            default:
        }
    }

    public FilterItemClickListener(CreateNewFilterActivity activity) {
        this.activity = activity;
    }
}
