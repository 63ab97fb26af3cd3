package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.PosterDataView;

/**
 * Holds only the API client for a PosterDataView and has no request methods of its own.
 */
public class AccountPresenter extends BasePresenter<PosterDataView> {
    public TodoApi api;

    public AccountPresenter(TodoApi api) {
        this.api = api;
    }
}
