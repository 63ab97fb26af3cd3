package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.VipShareView;
import com.rallarex.todolist.model.BuyVipPriceModel;

/**
 * VIP价格
 */
public class BuyVipPriceTaskCallback extends ResultCallback<BuyVipPriceModel> {

    public final BuyVipPricePresenter presenter;

    public BuyVipPriceTaskCallback(BuyVipPricePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    /**
     * Passes the prices to the view, which must be a VipShareView; errors only toast.
     */
    @Override
    public void onSuccess(BuyVipPriceModel result) {
        ((VipShareView) presenter.view).showVipPrice(result);
    }

}
