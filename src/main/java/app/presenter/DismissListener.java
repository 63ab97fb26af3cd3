package app.presenter;

/**
 * Clears the presenter's dialog flag when dismissed.
 */
public final class DismissListener implements a.e.a.b.b {
    public final TaskEditPresenter presenter;

    @Override
    public final void a(Object obj) {
        // Clearing the flag means the presenter no longer treats the dialog as showing.
        presenter.isDialogShowing = false;
    }

    public DismissListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }
}
