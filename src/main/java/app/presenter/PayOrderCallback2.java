/*
 * Routes a pay-order result to the PayOrderPresenter2 view cast to ShareOrderView. Success passes
 * the PayOrderModel to showOrderRefund and then calls initData. Failure calls initData and then
 * toasts the server message, so the view is reinitialised whatever the outcome.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareOrderView;

import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderCallback2 extends ResultCallback<PayOrderModel> {

    public final PayOrderPresenter2 presenter;

    public PayOrderCallback2(PayOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PayOrderModel payOrderModel) {
        ((ShareOrderView) presenter.view).showOrderRefund(payOrderModel);
        ((ShareOrderView) presenter.view).initData();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ((ShareOrderView) presenter.view).initData();
        CommonUtils.showCenteredToast(errorMsg);
    }
}
