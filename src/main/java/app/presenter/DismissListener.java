/*
 * Bridges the picker library's dismiss event to the TaskEditPresenter given at construction.
 */
package app.presenter;

/**
 * Clears the presenter's dialog flag when dismissed.
 */
public final class DismissListener implements com.bigkoo.pickerview.listener.OnDismissListener {
    public final TaskEditPresenter presenter;

    @Override
    public final void onDismiss(Object dialog) {
        // The dialog argument is not used; only isPending on the presenter changes.
        presenter.isPending = false;
    }

    public DismissListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }
}
