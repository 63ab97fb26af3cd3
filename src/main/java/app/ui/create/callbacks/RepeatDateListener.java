package app.ui.create.callbacks;

import android.view.View;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

import java.util.Date;

/**
 * Sets the repeat end date from the picked date, or "never" when the dialog's never option is
 * selected. overRepeatDialog must be set.
 */
public final class RepeatDateListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final WithPermissionNewTaskActivity activity;

    public RepeatDateListener(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        this.activity.updateOverRepeat(this.activity.overRepeatDialog.isDateSelected(), date);
    }
}
