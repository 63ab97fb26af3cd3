package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.LoginView;

/**
 * Holds the API client; AccountLoginCallback reaches the view through this presenter.
 */
public class AccountLoginPresenter extends BasePresenter<LoginView> {

    public TodoApi api;

    public AccountLoginPresenter(TodoApi api) {
        this.api = api;
    }


}
