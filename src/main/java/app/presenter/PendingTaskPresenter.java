package app.presenter;

import app.base.BasePresenter;
import app.network.TodoApi;
import app.view.PayView;

/**
 * Holds only the API. This class makes no requests.
 */
public class PendingTaskPresenter extends BasePresenter<PayView> {
    public TodoApi api;

    public PendingTaskPresenter(TodoApi api) {
        this.api = api;
    }
}
