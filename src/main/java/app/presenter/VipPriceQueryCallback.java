/*
 * Sends a BuyVipPriceModel to showVipPrice on the BuyVipPricePresenter's view cast to
 * VipShareView. Failure shows only a centered toast with the server message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.VipShareView;

import com.rallarex.todolist.model.BuyVipPriceModel;

public class VipPriceQueryCallback extends ResultCallback<BuyVipPriceModel> {

    public final BuyVipPricePresenter presenter;

    public VipPriceQueryCallback(BuyVipPricePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BuyVipPriceModel model) {
        ((VipShareView) presenter.view).showVipPrice(model);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
