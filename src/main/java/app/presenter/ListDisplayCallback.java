/*
 * Delivers a list reply to the VipPayView through showVipPrices. Both paths end the loading state.
 * On error, hideLoading runs before the toast; on success, it runs after the prices are shown, so
 * the indicator stays up until the list has been handed over.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.VipPayView;

public class ListDisplayCallback extends ResultCallback<List> {
    public final VipPresenter presenter;

    public ListDisplayCallback(VipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        ((VipPayView) this.presenter.view).hideLoading();
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(List entity) {
        ((VipPayView) this.presenter.view).showVipPrices(entity);
        ((VipPayView) this.presenter.view).hideLoading();
    }
}
