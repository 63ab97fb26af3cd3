/*
 * Bound to a RecycleBinPresenter: a success discards whatever object it carries and calls
 * showRecycleEmpty on the view, while a failure only shows a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

public class LogoutCallback extends ResultCallback<Object> {
    public final RecycleBinPresenter presenter;

    public LogoutCallback(RecycleBinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object data) {
        presenter.view.showRecycleEmpty();
    }
}
