package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;

/**
 * Presenter with no specific view type; holds only the API client.
 */
public class ChildPresenter extends BasePresenter<Object> {

    public TodoApi api;

    public ChildPresenter(TodoApi api) {
        this.api = api;
    }

}
