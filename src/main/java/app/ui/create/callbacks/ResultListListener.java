/*
 * Passes tags confirmed in the tag selection dialog to the WithPermissionNewTaskActivity screen's
 * showTags, the same work ListResultCallback does for NewTaskActivity.
 */
package app.ui.create.callbacks;

import app.ui.dialog.TagSelectDialog;

import com.rallarex.todolist.ui.home.create.WithPermissionNewTaskActivity;

import java.util.ArrayList;

public final class ResultListListener implements TagSelectDialog.OnTagsConfirmListener {
    public final WithPermissionNewTaskActivity activity;

    public ResultListListener(WithPermissionNewTaskActivity withPermissionNewTaskActivity) {
        this.activity = withPermissionNewTaskActivity;
    }

    @Override // app.ui.dialog.TagSelectDialog.OnTagsConfirmListener
    public final void onConfirmed(ArrayList arrayList) {
        // The list is passed through unchecked.
        this.activity.showTags(arrayList);
    }
}
