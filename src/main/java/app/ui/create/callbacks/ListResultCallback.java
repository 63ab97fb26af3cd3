/*
 * Passes the tags confirmed in the tag selection dialog to the NewTaskActivity screen's showTags,
 * unchanged.
 */
package app.ui.create.callbacks;

import app.ui.dialog.TagSelectDialog;

import com.rallarex.todolist.ui.home.create.NewTaskActivity;

import java.util.ArrayList;

public final class ListResultCallback implements TagSelectDialog.OnTagsConfirmListener {
    public final NewTaskActivity activity;

    public ListResultCallback(NewTaskActivity newTaskActivity) {
        this.activity = newTaskActivity;
    }

    @Override // app.ui.dialog.TagSelectDialog.OnTagsConfirmListener
    public final void onConfirmed(ArrayList arrayList) {
        // The untyped list is handed over with no check of its elements.
        this.activity.showTags(arrayList);
    }
}
