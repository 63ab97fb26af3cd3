/*
 * Shows a BuyVipPriceModel reply on the VipPayView of VipPresenter through showVipPrice. Both
 * outcomes end the loading state. On error it ends before the toast; on success it ends only after
 * the price has been shown, matching ListDisplayCallback.
 */
package app.presenter;

import com.rallarex.todolist.model.BuyVipPriceModel;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.VipPayView;

public class VipPriceCallback2 extends ResultCallback<BuyVipPriceModel> {
    public final VipPresenter presenter;

    public VipPriceCallback2(VipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        ((VipPayView) this.presenter.view).hideLoading();
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(BuyVipPriceModel entity) {
        ((VipPayView) this.presenter.view).showVipPrice(entity);
        ((VipPayView) this.presenter.view).hideLoading();
    }
}
