/*
 * Passes a successful list result to an OrderByPresenter's view, cast to ShareDetailView, through
 * showVipPrices; a failure shows the server message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareDetailView;

import java.util.List;

public class OrderListCallback2 extends ResultCallback<List> {

    public final OrderByPresenter presenter;

    public OrderListCallback2(OrderByPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List result) {
        ((ShareDetailView) presenter.view).showVipPrices(result);
    }

}
