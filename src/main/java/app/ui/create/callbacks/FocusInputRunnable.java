/*
 * Runnable for the WithPermissionNewTaskActivity screen that moves focus to the task title field
 * and then toggles the soft keyboard through InputMethodManager.
 */
package app.ui.create.callbacks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

public final class FocusInputRunnable implements Runnable {
    public final WithPermissionNewTaskActivity activity;

    public FocusInputRunnable(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Focus is requested first so the keyboard toggled next targets this field.
        this.activity.newTaskEt.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case only the focus change happens.
        if (inputMethodManager != null) {
            // Being a toggle, this hides the keyboard if it is already showing.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
