/*
 * For an InboxPresenter: success ignores the List and calls showTaskEmpty on the view; failure
 * only toasts the message and leaves the view unchanged.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import java.util.List;

public class TaskCountCallback extends ResultCallback<List> {
    public final InboxPresenter presenter;

    public TaskCountCallback(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.showTaskEmpty();
    }
}
