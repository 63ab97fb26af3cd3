/*
 * Passes a successful VIP price list to a BuyVipPricePresenter's view, cast to VipShareView,
 * through showVipPrices; a failure shows the server message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.VipShareView;

import java.util.List;

/**
 * VIP计划价格列表
 */
public class VipPriceListCallback extends ResultCallback<List> {

    public final BuyVipPricePresenter presenter;

    public VipPriceListCallback(BuyVipPricePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List result) {
        ((VipShareView) presenter.view).showVipPrices(result);
    }

}
