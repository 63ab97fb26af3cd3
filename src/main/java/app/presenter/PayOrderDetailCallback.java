/*
 * Passes a PayOrderModel result to TaskPresenter's view through getPayOrderDatasSuccess and then
 * calls initData. On error initData runs first and the message is toasted afterwards.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderDetailCallback extends ResultCallback{
    public final TaskPresenter presenter;

    public PayOrderDetailCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        PayOrderModel payOrderModel = (PayOrderModel) obj;
        presenter.view.getPayOrderDatasSuccess(payOrderModel);
        presenter.view.initData();
    }

    @Override
    public void showError(int code, String msg) {
        presenter.view.initData();
        CommonUtils.showCenteredToast(msg);
    }
}
