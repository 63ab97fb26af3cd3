package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.SellLifeQrView;

/**
 * Holds only the API client for the sell-life QR view.
 */
public class QrPresenter extends BasePresenter<SellLifeQrView> {
    public TodoApi api;

    public QrPresenter(TodoApi api) {
        this.api = api;
    }
}
