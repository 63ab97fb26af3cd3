/*
 * For an InboxPresenter: success ignores the List and calls showTaskCount with the status fixed at
 * construction, so one instance always reports the same status; failure only toasts the message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import java.util.List;

public class TaskStatusCallback extends ResultCallback<List> {
    public final InboxPresenter presenter;
    public final int status;

    public TaskStatusCallback(InboxPresenter presenter, int status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void showError(int errCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.showTaskCount(status);
    }
}
