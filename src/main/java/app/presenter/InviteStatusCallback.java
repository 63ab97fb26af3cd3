/*
 * Tells the share view that an invite succeeded, reaching it through the SharePresenter passed in.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ShareView;

import java.util.List;

/**
 * Success only signals showShareSuccess. Errors are ignored with nothing shown.
 */
public class InviteStatusCallback extends ResultCallback {

    public final SharePresenter presenter;

    public InviteStatusCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast requires a List payload, but its contents are never read.
        List data = (List) result;
        ((ShareView) presenter.view).showShareSuccess();
    }

    @Override
    public void showError(int errorCode, String msg) {
    }
}
