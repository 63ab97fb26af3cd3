/*
 * Shows the PayOrderModel returned by a payment-order request on the ShareOrderView of a
 * PayOrderPresenter2 through showOrderPay, then calls initData. On failure it calls initData first
 * and then toasts the server message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareOrderView;
import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderResultCallback extends ResultCallback {

    public final PayOrderPresenter2 presenter;

    public PayOrderResultCallback(PayOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        ((ShareOrderView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        PayOrderModel data = (PayOrderModel) result;
        ((ShareOrderView) presenter.view).showOrderPay(data);
        ((ShareOrderView) presenter.view).initData();
    }
}
