/*
 * Forwards a PayOrderModel result to the PayView through showPayOrderDetail. Errors are ignored.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.PayView;

import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderCallback extends ResultCallback<PayOrderModel> {

    public final PendingTaskPresenter presenter;

    public PayOrderCallback(PendingTaskPresenter initDataPresenter) {
        presenter = initDataPresenter;
    }

    @Override
    public void onSuccess(PayOrderModel model) {
        ((PayView) presenter.view).showPayOrderDetail(model);
    }

    @Override
    public void showError(int pos, String msg) {
    }
}
