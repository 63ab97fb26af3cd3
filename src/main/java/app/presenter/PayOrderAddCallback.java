/*
 * Delivers the PayOrderModel from an order request to the ActivityPayView of a PayOrderPresenter
 * through showPayResult. Failure toasts the server message instead, and both paths end with
 * initData on the view.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ActivityPayView;
import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderAddCallback extends ResultCallback {

    public final PayOrderPresenter presenter;

    public PayOrderAddCallback(PayOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        CommonUtils.showCenteredToast(msg);
        ((ActivityPayView) presenter.view).initData();
    }

    @Override
    public void onSuccess(Object result) {
        PayOrderModel data = (PayOrderModel) result;
        ((ActivityPayView) presenter.view).showPayResult(data);
        ((ActivityPayView) presenter.view).initData();
    }
}
