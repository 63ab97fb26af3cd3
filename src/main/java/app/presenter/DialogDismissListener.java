package app.presenter;

public final class DialogDismissListener implements com.bigkoo.pickerview.listener.OnDismissListener {

    public final TaskEditPresenter presenter;

    public DialogDismissListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Clears dialogShowing; the argument is ignored.
     */
    @Override
    public final void onDismiss(Object it) {
        presenter.dialogShowing = false;
    }

}
