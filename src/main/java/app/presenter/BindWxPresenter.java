package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.AuthView;

/**
 * Holds only the API client for the auth view.
 */
public class BindWxPresenter extends BasePresenter<AuthView> {
    public TodoApi api;

    public BindWxPresenter(TodoApi api) {
        this.api = api;
    }
}
