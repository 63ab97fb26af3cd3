/*
 * Hands a PayOrderModel result to the view of PayOrderPresenter3 and then calls initData. On error
 * it toasts the message before calling initData, so initData follows either outcome.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderCallback5 extends ResultCallback {
    public final PayOrderPresenter3 presenter;

    public PayOrderCallback5(PayOrderPresenter3 presenter) {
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
        CommonUtils.showCenteredToast(msg);
        presenter.view.initData();
    }
}
