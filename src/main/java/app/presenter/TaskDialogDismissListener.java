/*
 * Clears the presenter's isPending flag whenever the dialog it is attached to is dismissed, so a
 * later action is no longer blocked by it.
 */
package app.presenter;

import android.content.DialogInterface;

public final class TaskDialogDismissListener implements DialogInterface.OnDismissListener {
    public final TaskEditPresenter presenter;


    public TaskDialogDismissListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.presenter.isPending = false;
    }
}
