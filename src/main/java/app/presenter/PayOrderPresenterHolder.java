package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.BuyVipView;

/**
 * Holds the API loader; PayOrderCallback6 and TaskListLoadCallback drive its BuyVipView.
 */
public class PayOrderPresenterHolder extends BasePresenter<BuyVipView> {
    public TodoApi loader;

    public PayOrderPresenterHolder(TodoApi loader) {
        this.loader = loader;
    }
}
