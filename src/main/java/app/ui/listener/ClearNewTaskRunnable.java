/*
 * When run, puts the new-task row of the recycle-bin detail screen back to its plain look: the
 * check mark is deselected, the title colour is restored and one paint flag is cleared.
 */
package app.ui.listener;

import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;

public final class ClearNewTaskRunnable implements Runnable {

    public final RecycleBinDetailTaskActivity activity;

    public ClearNewTaskRunnable(RecycleBinDetailTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.newTaskCheck.setSelected(false);
        activity.newTaskEt.setTextColor(ContextCompat.getColor(activity, R.color.task_title_color));
        EditText editText = activity.newTaskEt;
        // -17 equals ~16, so the mask clears only the bit of value 16 and keeps every other paint
        // flag as it was.
        editText.setPaintFlags(editText.getPaintFlags() & -17);
    }
}
