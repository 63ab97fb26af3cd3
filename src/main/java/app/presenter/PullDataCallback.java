/*
 * Handles a PullDatasModel response for the ShareOrderView. Success passes the model to
 * showOrderPull. Failure calls initData and toasts the message, so initData runs only on the error
 * path.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareOrderView;

import com.rallarex.todolist.model.PullDatasModel;

public class PullDataCallback extends ResultCallback<PullDatasModel> {

    public final PayOrderPresenter2 presenter;

    public PullDataCallback(PayOrderPresenter2 payOrderPresenter2) {
        presenter = payOrderPresenter2;
    }

    @Override
    public void onSuccess(PullDatasModel model) {
        ((ShareOrderView) presenter.view).showOrderPull(model);
    }

    @Override
    public void showError(int pos, String msg) {
        ((ShareOrderView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }
}
