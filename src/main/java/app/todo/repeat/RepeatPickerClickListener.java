/*
 * Opens the repeat-mode picker for SelectRepeatActivity. The dialog is created on first use and
 * then reused; it gets a fresh mode listener on each open and, after it is shown, is set to the
 * activity's nextRepeatType.
 */
package app.todo.repeat;

import app.ui.dialog.RepeatModeDialog;

import android.view.View;

import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;

public class RepeatPickerClickListener implements View.OnClickListener {
    public final SelectRepeatActivity activity;


    public RepeatPickerClickListener(SelectRepeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.picker == null) {
            activity.picker = new RepeatModeDialog(activity);
        }
        activity.picker.setListener(new RepeatOptionListenerImpl(activity));
        activity.picker.show();
        // 同步当前 Activity 中记录的 nextRepeatType
        activity.picker.setRepeatMode(activity.nextRepeatType);
    }
}
