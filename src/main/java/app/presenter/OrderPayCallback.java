/*
 * Routes a pay-order result to the BuyVipPricePresenter's view cast to VipShareView. Success
 * passes the PayOrderModel to getPayOrderDatasSuccess and then calls initData. Failure calls
 * initData first and then toasts the server message, so initData runs on both paths.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.VipShareView;

import com.rallarex.todolist.model.PayOrderModel;

public class OrderPayCallback extends ResultCallback<PayOrderModel> {

    public final BuyVipPricePresenter presenter;

    public OrderPayCallback(BuyVipPricePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PayOrderModel payOrderModel) {
        ((VipShareView) presenter.view).getPayOrderDatasSuccess(payOrderModel);
        ((VipShareView) presenter.view).initData();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ((VipShareView) presenter.view).initData();
        CommonUtils.showCenteredToast(errorMsg);
    }
}
