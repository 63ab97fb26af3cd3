/*
 * Shows the clear button whenever the edited text holds at least one character, and hides it with
 * GONE when the text is empty; the activity passed in is not kept.
 */
package app.ui.listener;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;

public  class RecycleBinClearButtonWatcher extends BaseTextWatcher {
    public final ImageView clearButton;

    public RecycleBinClearButtonWatcher(RecycleBinDetailTaskActivity activity, ImageView clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }
}
