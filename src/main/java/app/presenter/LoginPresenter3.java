package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.LoginView;

/**
 * Holds the API client; LoginCallback4 reaches the view through this presenter.
 */
public class LoginPresenter3 extends BasePresenter<LoginView> {

    public TodoApi api;

    public LoginPresenter3(TodoApi api) {
        this.api = api;
    }


}
