/*
 * Restores the new-task input row to its unchecked look. The check view is deselected and the text
 * goes back to the Grey_800 color. As a Runnable it can be posted to run later instead of inline.
 */
package app.ui.listener;

import android.graphics.Paint;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

public final class NewTaskResetTask implements Runnable {
    public final WithPermissionTaskDetailActivity activity;

    public NewTaskResetTask(WithPermissionTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.newTaskCheck.setSelected(false);
        EditText newTaskEt = activity.newTaskEt;
        int color = ContextCompat.getColor(activity, R.color.Grey_800);
        newTaskEt.setTextColor(color);
        // Only the strike-through flag is cleared; the other paint flags stay as they are.
        newTaskEt.setPaintFlags(newTaskEt.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
