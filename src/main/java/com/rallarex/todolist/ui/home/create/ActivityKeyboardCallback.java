/*
 * Listener handed to SoftKeyboardWatcher.attach for soft-keyboard changes, keeping the new-task
 * dialog activity it was built with.
 */
package com.rallarex.todolist.ui.home.create;

import app.util.SoftKeyboardWatcher;

public class ActivityKeyboardCallback implements SoftKeyboardWatcher.OnSoftKeyBoardChangeListener {
    public final NewTaskDialogActivity activity;

    public ActivityKeyboardCallback(NewTaskDialogActivity activity) {
        this.activity = activity;
    }
}
