/*
 * On success tells the ReloadPresenter's RefreshView that refreshing is done through
 * onRefreshDone. An error shows its message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class TaskReloadCallback extends ResultCallback {
    public final ReloadPresenter presenter;

    public TaskReloadCallback(ReloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        List taskModels = (List) result;
        presenter.view.onRefreshDone();
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
