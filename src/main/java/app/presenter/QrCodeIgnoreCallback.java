/*
 * Receives a QR code result and discards it. The presenter passed to the constructor is not kept
 * and success does nothing. Failure only toasts the server message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.SharedQrCodeModel;

public class QrCodeIgnoreCallback extends ResultCallback<SharedQrCodeModel> {

    public QrCodeIgnoreCallback(PlannedTaskPresenter presenter) {
    }

    @Override
    public void onSuccess(SharedQrCodeModel model) {
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
