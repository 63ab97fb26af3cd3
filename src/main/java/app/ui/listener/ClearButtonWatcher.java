/*
 * Shows the clear icon while the watched text is non-empty and hides it with GONE, so it takes no
 * layout space, once the text becomes empty; this is checked after every edit.
 */
package app.ui.listener;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

public class ClearButtonWatcher extends BaseTextWatcher {
    public final ImageView  clearButton;
    public ClearButtonWatcher(TaskDetailActivity activity, ImageView button){clearButton = button;}
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }
}
