package app.presenter;

import a.e.a.b.b;

/**
 * Listener that clears the edit presenter's submitting flag when invoked.
 */
public final class ResetFlagListener implements b {
    public final TaskEditPresenter presenter;

    public ResetFlagListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Always clears submitting and ignores the argument.
     */
    @Override
    public final void a(Object obj) {
        this.presenter.submitting = false;
    }
}
