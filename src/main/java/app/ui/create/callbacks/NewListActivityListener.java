/*
 * Keeps the NewListActivity reference as the icon picker's callback; the class declares no methods
 * of its own.
 */
package app.ui.create.callbacks;

import app.ui.dialog.IconPickerDialog;

import com.rallarex.todolist.ui.home.create.NewListActivity;

public final class NewListActivityListener implements IconPickerDialog.IconPickerCallback {
    public final NewListActivity activity;

    public NewListActivityListener(NewListActivity newListActivity) {
        this.activity = newListActivity;
    }
}
