/*
 * Delivers a pay-order result to a VipPresenter's view, cast to VipPayView. A success passes the
 * PayOrderModel to getPayOrderDatasSuccess and then calls initData, while a failure calls initData
 * and then shows the message as a toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.VipPayView;
import com.rallarex.todolist.model.PayOrderModel;

/**
 * 支付订单
 */
public class PayOrderSuccessCallback extends ResultCallback<PayOrderModel> {

    public final VipPresenter presenter;

    public PayOrderSuccessCallback(VipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        ((VipPayView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(PayOrderModel result) {
        ((VipPayView) presenter.view).getPayOrderDatasSuccess(result);
        ((VipPayView) presenter.view).initData();
    }

}
