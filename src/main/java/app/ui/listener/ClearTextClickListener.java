/*
 * Clears the task detail activity's editText and hides the given clear icon; nothing here shows
 * the icon again.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.rallarex.todolist.ui.home.TaskDetailActivity;

public final class ClearTextClickListener implements View.OnClickListener {
    public final TaskDetailActivity activity;
    public final ImageView clearView;

    public ClearTextClickListener(TaskDetailActivity activity, ImageView clearView) {
        this.activity = activity;
        this.clearView = clearView;
    }

    @Override
    public final void onClick(View it) {
        activity.editText.setText("");
        clearView.setVisibility(View.GONE);
    }
}
