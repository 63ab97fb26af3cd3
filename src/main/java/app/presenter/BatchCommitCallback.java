/*
 * Handles a batch request for the inbox presenter. Success calls onBatchSuccess on the view
 * without handing it the list result; an error shows its message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class BatchCommitCallback extends ResultCallback {
    public final InboxPresenter presenter;

    public BatchCommitCallback(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        List taskModels = (List) result;
        presenter.view.onBatchSuccess();
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
