/*
 * Calls the presenter view's onQrCodeShared on success, ignoring the response data. On error it
 * shows the message as a toast.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

public class QrCodeCallback extends ResultCallback {
    public final TaskPresenter presenter;

    public QrCodeCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        this.presenter.view.onQrCodeShared();
    }
}
