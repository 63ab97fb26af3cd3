/*
 * Requests a pay order for a given type and routes the result to a SpellActivityView. loadPayOrder
 * hides loading, then sends PhoneParams through createOrder20201111 via the base presenter's
 * subscribe. The anonymous callback passes the order to getPayOrderDatasSuccess. Success and
 * failure both end in initData, and failure also toasts the server message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.SpellActivityView;
import app.base.BasePresenter;
import app.network.TodoApi;

import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.PhoneParams;

public class PhonePayOrderPresenter extends BasePresenter<SpellActivityView> {

    public TodoApi api;

    public PhonePayOrderPresenter(TodoApi api) {
        this.api = api;
    }

    public void loadPayOrder(String type) {
        // Loading is hidden before the request is sent, not when it returns.
        view.hideLoading();
        PhoneParams params = new PhoneParams();
        params.setType(type);
        subscribe(api.createOrder20201111(params), new ResultCallback<PayOrderModel>() {
            @Override
            public void onSuccess(PayOrderModel payOrderModel) {
                view.getPayOrderDatasSuccess(payOrderModel);
                view.initData();
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                view.initData();
                CommonUtils.showCenteredToast(errorMsg);
            }
        });
    }

}
