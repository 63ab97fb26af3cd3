/*
 * Shows a fetched QR code on the PayOrderPresenter2 view cast to ShareOrderView through
 * showQrCodeForOrder, then calls initData. Failure only calls initData and shows no message, so
 * errors pass silently to the user.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ShareOrderView;

import com.rallarex.todolist.model.SharedQrCodeModel;

public class QrCodeFetchCallback extends ResultCallback<SharedQrCodeModel> {

    public final PayOrderPresenter2 presenter;

    public QrCodeFetchCallback(PayOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SharedQrCodeModel model) {
        ((ShareOrderView) presenter.view).showQrCodeForOrder(model);
        ((ShareOrderView) presenter.view).initData();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ((ShareOrderView) presenter.view).initData();
    }
}
