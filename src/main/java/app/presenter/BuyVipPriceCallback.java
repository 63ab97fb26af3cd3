/*
 * Sends a VIP price result to a TaskPresenter's view: a failure shows the server message as a
 * centered toast, and a success passes the BuyVipPriceModel to showVipPrice.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PullTaskListView;
import com.rallarex.todolist.model.BuyVipPriceModel;

/**
 * VIP价格
 */
public class BuyVipPriceCallback extends ResultCallback<BuyVipPriceModel> {

    public final TaskPresenter presenter;

    public BuyVipPriceCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    /**
     * The presenter's view is cast to PullTaskListView, so it must implement that interface.
     */
    @Override
    public void onSuccess(BuyVipPriceModel result) {
        ((PullTaskListView) presenter.view).showVipPrice(result);
    }

}
