/*
 * Passes a BuyVipPriceModel to showVipPrice on the OrderByPresenter's view cast to
 * ShareDetailView. Failure toasts the server message and does not update the view.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareDetailView;

import com.rallarex.todolist.model.BuyVipPriceModel;

public class VipPriceCallback extends ResultCallback<BuyVipPriceModel> {

    public final OrderByPresenter presenter;

    public VipPriceCallback(OrderByPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BuyVipPriceModel model) {
        ((ShareDetailView) presenter.view).showVipPrice(model);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
