/*
 * Completes a QR share order for the ShareOrderView. Success calls onOrderDone and initData, then
 * toasts the model's message. Failure calls initData and toasts the error.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareOrderView;

import com.rallarex.todolist.model.SharedQrCodeModel;

public class QrShareCallback extends ResultCallback<SharedQrCodeModel> {

    public final PayOrderPresenter2 presenter;

    public QrShareCallback(PayOrderPresenter2 payOrderPresenter2) {
        presenter = payOrderPresenter2;
    }

    @Override
    public void onSuccess(SharedQrCodeModel model) {
        ((ShareOrderView) presenter.view).onOrderDone();
        ((ShareOrderView) presenter.view).initData();
        // The success toast uses the text the server put in the model, not a fixed string.
        CommonUtils.showCenteredToast(model.getMsg());
    }

    @Override
    public void showError(int pos, String msg) {
        ((ShareOrderView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }
}
