/*
 * Creates pay orders and loads the team list for a SpellView. Each method subscribes an API call
 * with an inline callback that passes the model to the view. Order creation also calls initData on
 * both outcomes.
 */
package app.presenter;

import app.base.BasePresenter;
import app.net.observer.ResultCallback;
import app.network.TodoApi;
import app.util.CommonUtils;
import app.view.SpellView;

import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.SpellActivityModel;
import com.rallarex.todolist.params.PhoneParams;

public class PayPresenter extends BasePresenter<SpellView> {

    public TodoApi api;

    public PayPresenter(TodoApi todoApi) {
        api = todoApi;
    }

    public void loadPayOrders(String type) {
        ((SpellView) view).hideLoading();
        PhoneParams phoneParams = new PhoneParams();
        // The caller's type string is the only field set on the request.
        phoneParams.setType(type);
        subscribe(api.createOrder20201111(phoneParams), new ResultCallback<PayOrderModel>() {
            @Override
            public void onSuccess(PayOrderModel model) {
                ((SpellView) view).getPayOrderDatasSuccess(model);
                ((SpellView) view).initData();
            }

            @Override
            public void showError(int pos, String msg) {
                ((SpellView) view).initData();
                CommonUtils.showCenteredToast(msg);
            }
        });
    }

    public void loadSpellActivity() {
        // Failures toast the message; success passes the model to showSpellActivity.
        subscribe(api.getTeamList(), new ResultCallback<SpellActivityModel>() {
            @Override
            public void onSuccess(SpellActivityModel model) {
                ((SpellView) view).showSpellActivity(model);
            }

            @Override
            public void showError(int pos, String msg) {
                CommonUtils.showCenteredToast(msg);
            }
        });
    }
}
