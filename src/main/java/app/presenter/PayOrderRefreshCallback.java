/*
 * Routes a pay-order result to the OrderByPresenter's view cast to ShareDetailView. Success hands
 * the PayOrderModel to getPayOrderDatasSuccess and then calls initData. Failure calls initData
 * before toasting the server message, so initData runs on both paths.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareDetailView;

import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderRefreshCallback extends ResultCallback<PayOrderModel> {

    public final OrderByPresenter presenter;

    public PayOrderRefreshCallback(OrderByPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PayOrderModel payOrderModel) {
        ((ShareDetailView) presenter.view).getPayOrderDatasSuccess(payOrderModel);
        ((ShareDetailView) presenter.view).initData();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ((ShareDetailView) presenter.view).initData();
        CommonUtils.showCenteredToast(errorMsg);
    }
}
