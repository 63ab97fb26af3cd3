/*
 * Observes the filter's SizerModel. Each new value is stored on the activity, handed to the edit
 * adapter, and then the save button's state is recomputed.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.ui.home.CreateNewFilterActivity;

public final class FilterSizerObserver implements Observer {
    public final CreateNewFilterActivity activity;

    @Override
    public final void onChanged(final Object o) {
        // Any value that is not a SizerModel throws ClassCastException here.
        this.activity.sizerModel = (SizerModel) o;
        this.activity.editFilterAdapter.setSizerModel(this.activity.sizerModel);
        // This runs last, so the button state is worked out from the model just stored.
        this.activity.updateSaveButtonState();
    }

    public FilterSizerObserver(final CreateNewFilterActivity activity) {
        this.activity = activity;
    }
}
