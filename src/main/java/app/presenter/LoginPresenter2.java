package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.AuthView;

/**
 * Holds only the API client for the auth view.
 */
public class LoginPresenter2 extends BasePresenter<AuthView> {
    public TodoApi api;

    public LoginPresenter2(TodoApi api) {
        this.api = api;
    }
}
