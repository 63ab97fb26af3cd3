package app.presenter;

public final class DialogDismissListener implements a.e.a.b.b {

    public final TaskEditPresenter presenter;

    public DialogDismissListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Clears dialogShowing; the argument is ignored.
     */
    @Override
    public final void a(Object it) {
        presenter.dialogShowing = false;
    }

}
