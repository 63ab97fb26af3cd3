/*
 * Handles an InboxPresenter request whose List payload is ignored: success calls showProgress on
 * the view with the status fixed at construction, and failure only shows the message as a centered
 * toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import java.util.List;

public class ListingProgressCallback extends ResultCallback<List> {
    public final InboxPresenter presenter;
    public final int status;

    public ListingProgressCallback(InboxPresenter presenter, int status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void showError(int errCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.showProgress(status);
    }
}
