/*
 * Passes a list result to the PayOrderPresenterHolder's view through showMonthPrices and then
 * calls initData. An error calls initData and then toasts the message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class SyncListCallback extends ResultCallback {
    public final PayOrderPresenterHolder presenter;

    public SyncListCallback(PayOrderPresenterHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        List priceModels = (List) obj;
        presenter.view.showMonthPrices(priceModels);
        presenter.view.initData();
    }

    @Override
    public void showError(int code, String msg) {
        presenter.view.initData();
        CommonUtils.showCenteredToast(msg);
    }
}
