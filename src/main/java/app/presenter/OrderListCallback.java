/*
 * Updates the ShareOrderView of a PayOrderPresenter2 after an order-list request. Success shows
 * the empty-order state and then calls initData; failure calls initData first and then toasts the
 * server message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareOrderView;

import java.util.List;

public class OrderListCallback extends ResultCallback {

    public final PayOrderPresenter2 presenter;

    public OrderListCallback(PayOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        ((ShareOrderView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;
        ((ShareOrderView) presenter.view).showOrderEmpty();
        ((ShareOrderView) presenter.view).initData();
    }
}
