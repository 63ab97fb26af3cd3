/*
 * Returns a task-detail screen's new-task row to its unfinished look: the check is deselected, the
 * text gets the main text color and the strike-through is removed.
 */
package app.ui.listener;

import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

public final class NewTaskResetRunnable implements Runnable {
  public final TaskDetailActivity activity;

  public NewTaskResetRunnable(TaskDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    TaskDetailActivity detailActivity = this.activity;
    detailActivity.newTaskCheck.setSelected(false);
    detailActivity.newTaskEt.setTextColor(ContextCompat.getColor(detailActivity, R.color.text_color_main));
    EditText editText = detailActivity.newTaskEt;
    // Clear the strike-through flag
    editText.setPaintFlags(editText.getPaintFlags() & -17);
  }
}
