package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.LoadingView;

public class ApiPresenter extends BasePresenter<LoadingView> {
    public TodoApi api;

    public ApiPresenter(TodoApi api) {
        this.api = api;
    }
}
