/*
 * Returns the new-task row to its unchecked look. The check view is deselected, the input text
 * goes back to the text_white color, and one paint flag is cleared.
 */
package app.company.detail;

import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;

public final class NewTaskResetRunnable implements Runnable {

  public NewTaskResetRunnable(CompanyTaskDetailActivity companyTaskDetailActivity) {
    this.activity = companyTaskDetailActivity;
  }

  public final CompanyTaskDetailActivity activity;

  @Override
  public final void run() {
    CompanyTaskDetailActivity activity = this.activity;
    activity.newTaskCheck.setSelected(false);
    int intValue = ContextCompat.getColor(activity, R.color.text_white);
    activity.newTaskEt.setTextColor(intValue);
    EditText editText = activity.newTaskEt;
    // -17 is ~16, so the AND clears only the 16 bit and keeps every other paint flag.
    editText.setPaintFlags(editText.getPaintFlags() & (-17));
  }
}
