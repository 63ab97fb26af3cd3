package app.ui.create.callbacks;

import android.view.View;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

import java.util.Date;

/**
 * Sets the repeat end date from the picked date, using the current repeat option's type.
 * repeatOption must be set.
 */
public final class RepeatDateListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final WithPermissionNewTaskActivity activity;

    public RepeatDateListener(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        this.activity.setRepeatEndDate(this.activity.repeatOption.getType(), date);
    }
}
