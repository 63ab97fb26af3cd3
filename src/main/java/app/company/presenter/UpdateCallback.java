/*
 * On success it re-initializes the view and then calls onDataRefreshed. On error it shows the
 * message as a toast.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

public class UpdateCallback extends ResultCallback {
    public final TaskPresenter presenter;

    public UpdateCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        this.presenter.view.initData();
        this.presenter.view.onDataRefreshed();
    }
}
