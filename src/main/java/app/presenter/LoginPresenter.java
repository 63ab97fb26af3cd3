package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.ActionView;

public class LoginPresenter extends BasePresenter<ActionView> {

    public TodoApi api;

    public LoginPresenter(TodoApi api) {
        this.api = api;
    }
}
