/*
 * Dismiss listener for a picker that clears TaskEditPresenter's isPending flag. The flag therefore
 * ends up false after any dismissal, whatever closed the picker.
 */
package app.presenter;

import com.bigkoo.pickerview.listener.OnDismissListener;

public final class ResetFlagListener implements OnDismissListener {
    public final TaskEditPresenter presenter;

    public ResetFlagListener(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Always clears isPending and ignores the argument.
     */
    @Override
    public final void onDismiss(Object o) {
        this.presenter.isPending = false;
    }
}
