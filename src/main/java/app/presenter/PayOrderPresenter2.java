package app.presenter;

import app.network.TodoApi;
import app.view.ShareOrderView;
import app.base.BasePresenter;

/**
 * Backs a ShareOrderView; the order and QR code callbacks report to it.
 */
public class PayOrderPresenter2 extends BasePresenter<ShareOrderView> {

    public TodoApi api;

    public PayOrderPresenter2(TodoApi api) {
        this.api = api;
    }

}
