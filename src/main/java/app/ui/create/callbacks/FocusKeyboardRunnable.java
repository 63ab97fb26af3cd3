/*
 * Runnable for the NewTaskActivity screen that focuses the task title field and toggles the soft
 * keyboard; it does the same work as FocusInputRunnable, for the other activity type.
 */
package app.ui.create.callbacks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

public final class FocusKeyboardRunnable implements Runnable {
    public final NewTaskActivity activity;

    public FocusKeyboardRunnable(NewTaskActivity newTaskActivity) {
        this.activity = newTaskActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.newTaskEt.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Because this is a toggle, it hides the keyboard instead if the keyboard is already
            // up.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
