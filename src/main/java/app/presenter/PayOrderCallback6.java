/*
 * Delivers a PayOrderModel to showVipPayOrder on the BuyVipView of the PayOrderPresenterHolder
 * given at construction.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderCallback6 extends ResultCallback<PayOrderModel> {
    public final PayOrderPresenterHolder presenter;

    public PayOrderCallback6(PayOrderPresenterHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        // initData runs on both paths, so the view is reset whether the request succeeds or fails;
        // here it runs before the toast, and on success after the order is shown.
        presenter.view.initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(PayOrderModel data) {
        presenter.view.showVipPayOrder(data);
        presenter.view.initData();
    }
}
