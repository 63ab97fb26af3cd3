/*
 * Recomputes the filter editor's save button state after every edit of the name field, so it
 * follows the typed text.
 */
package app.ui.listener;

import android.text.Editable;

import com.rallarex.todolist.ui.home.CreateNewFilterActivity;

public class FilterNameTextWatcher extends BaseTextWatcher {
    public final CreateNewFilterActivity activity;

    public FilterNameTextWatcher(CreateNewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSaveButtonState();
    }
}
