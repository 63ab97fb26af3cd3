package app.ui.create.callbacks;

import android.view.View;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

import java.util.Date;

/**
 * Sets the repeat end date from the picked date, using the current repeat option's type.
 * repeatOption must be set.
 */
public final class RepeatDateListener implements a.e.a.b.d {
    public final WithPermissionNewTaskActivity activity;

    public RepeatDateListener(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override // a.e.a.b.d
    public final void a(Date date, View view) {
        this.activity.setRepeatEndDate(this.activity.repeatOption.getType(), date);
    }
}
