/*
 * Forwards a PayOrderModel reply to the VipPriceView of PayOrderPresenter3 through
 * getPayOrderDatasSuccess. A failure only shows a centered toast, and neither path touches a
 * loading indicator.
 */
package app.presenter;

import com.rallarex.todolist.model.PayOrderModel;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.VipPriceView;

public class PayOrderDataCallback extends ResultCallback<PayOrderModel> {
    public final PayOrderPresenter3 presenter;

    public PayOrderDataCallback(PayOrderPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(PayOrderModel entity) {
        ((VipPriceView) this.presenter.view).getPayOrderDatasSuccess(entity);
    }
}
