package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.VipPriceView;

/**
 * Holds the API client; several callbacks reach its view through this presenter.
 */
public class PayOrderPresenter3 extends BasePresenter<VipPriceView> {

    public TodoApi api;

    public PayOrderPresenter3(TodoApi api) {
        this.api = api;
    }

}
