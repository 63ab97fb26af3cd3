/*
 * Creates a product order and reports it to an ActivityOrderView. loadProductOrder hides loading,
 * sends PhoneParams through createOrder202107, and the callback shows the returned order. Both
 * outcomes call initData, with failure toasting the server message first.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ActivityOrderView;
import app.base.BasePresenter;
import app.network.TodoApi;

import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.PhoneParams;

public class PhoneProductPresenter extends BasePresenter<ActivityOrderView> {

    public TodoApi api;

    public PhoneProductPresenter(TodoApi api) {
        this.api = api;
    }

    public void loadProductOrder(String type) {
        view.hideLoading();
        PhoneParams params = new PhoneParams();
        // The argument goes into the public product field, not into the type set through setType
        // in the other order request.
        params.product = type;
        subscribe(api.createOrder202107(params), new ResultCallback<PayOrderModel>() {
            @Override
            public void onSuccess(PayOrderModel payOrderModel) {
                view.showPayOrder(payOrderModel);
                view.initData();
            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                CommonUtils.showCenteredToast(errorMsg);
                view.initData();
            }
        });
    }

}
