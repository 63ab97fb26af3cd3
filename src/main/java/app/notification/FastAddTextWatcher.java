package app.notification;

import android.text.Editable;

import app.ui.listener.BaseTextWatcher;

import com.rallarex.todolist.ui.moment.notification.FastAddTaskActivity;

/**
 * Marks the add button selected while the quick-add title is not empty.
 */
public class FastAddTextWatcher extends BaseTextWatcher {

    public final FastAddTaskActivity activity;

    public FastAddTextWatcher(FastAddTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.ivFastAddTask.setSelected(s.length() > 0);
    }
}
