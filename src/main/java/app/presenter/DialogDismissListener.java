/*
 * Clears a TaskEditPresenter's isPending flag when a picker dialog is dismissed, and keeps no
 * state other than that presenter.
 */
package app.presenter;

public final class DialogDismissListener implements com.bigkoo.pickerview.listener.OnDismissListener {

    public final TaskEditPresenter presenter;

    public DialogDismissListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Clears isPending; the argument is ignored.
     */
    @Override
    public final void onDismiss(Object it) {
        presenter.isPending = false;
    }

}
