/*
 * Passes a SharedQrCodeModel to the ShareOrderView of a PayOrderPresenter2 through
 * showShareForOrder and then calls initData. A failed request only calls initData, so no message
 * reaches the user.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ShareOrderView;
import com.rallarex.todolist.model.SharedQrCodeModel;

public class SharedCodeCallback extends ResultCallback {

    public final PayOrderPresenter2 presenter;

    public SharedCodeCallback(PayOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        ((ShareOrderView) presenter.view).initData();
    }

    @Override
    public void onSuccess(Object result) {
        SharedQrCodeModel data = (SharedQrCodeModel) result;
        ((ShareOrderView) presenter.view).showShareForOrder(data);
        ((ShareOrderView) presenter.view).initData();
    }
}
