/*
 * Mode listener handed to the repeat-mode picker; it holds only the SelectRepeatActivity it was
 * built for.
 */
package app.todo.repeat;

import app.ui.dialog.RepeatModeDialog;

import com.rallarex.todolist.ui.repeat.SelectRepeatActivity;

public class RepeatOptionListenerImpl implements RepeatModeDialog.RepeatModeListener {
    public final SelectRepeatActivity activity;

    public RepeatOptionListenerImpl(SelectRepeatActivity activity) {
        this.activity = activity;
    }

}
