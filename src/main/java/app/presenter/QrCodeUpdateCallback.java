/*
 * Shows a QR code result through showOrderQrCode on the PayOrderPresenter2 view, cast to
 * ShareOrderView, then calls initData. Failure calls initData alone, with no toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ShareOrderView;

import com.rallarex.todolist.model.SharedQrCodeModel;

public class QrCodeUpdateCallback extends ResultCallback<SharedQrCodeModel> {

    public final PayOrderPresenter2 presenter;

    public QrCodeUpdateCallback(PayOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SharedQrCodeModel model) {
        ((ShareOrderView) presenter.view).showOrderQrCode(model);
        ((ShareOrderView) presenter.view).initData();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ((ShareOrderView) presenter.view).initData();
    }
}
