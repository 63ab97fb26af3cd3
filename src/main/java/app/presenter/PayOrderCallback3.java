/*
 * Reports a pay-order result to a PayOrderPresenter2's view, cast to ShareOrderView. A success
 * shows the order status and a failure shows a toast, and initData runs on both paths.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareOrderView;
import com.rallarex.todolist.model.PayOrderModel;

public class PayOrderCallback3 extends ResultCallback<PayOrderModel> {

    public final PayOrderPresenter2 presenter;

    public PayOrderCallback3(PayOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    /**
     * Here initData runs before the toast, whereas on success it runs after showOrderStatus.
     */
    @Override
    public void showError(int code, String msg) {
        ((ShareOrderView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(PayOrderModel result) {
        ((ShareOrderView) presenter.view).showOrderStatus(result);
        ((ShareOrderView) presenter.view).initData();
    }

}
