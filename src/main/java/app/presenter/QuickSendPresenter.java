package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.QuickSendView;

/**
 * Holds the API client; QuickSendCallback reaches the view through this presenter.
 */
public class QuickSendPresenter extends BasePresenter<QuickSendView> {

    public TodoApi api;

    public QuickSendPresenter(TodoApi api) {
        this.api = api;
    }
}
