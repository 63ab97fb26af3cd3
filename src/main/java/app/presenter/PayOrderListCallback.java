/*
 * Passes a list result to the VipPriceView of PayOrderPresenter3 through showVipPrices, always
 * with a second argument of 0. Errors show their message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class PayOrderListCallback extends ResultCallback{
    public final PayOrderPresenter3 presenter;

    public PayOrderListCallback(PayOrderPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        List vipPriceModelList = (List) obj;
        presenter.view.showVipPrices(vipPriceModelList, 0);
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
