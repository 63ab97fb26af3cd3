package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.VipPayView;

/**
 * Holds only the API client for the VIP payment view.
 */
public class VipPresenter extends BasePresenter<VipPayView> {
    public TodoApi api;

    public VipPresenter(TodoApi api) {
        this.api = api;
    }
}
