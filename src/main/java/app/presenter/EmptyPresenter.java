package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;

/**
 * Holds only the API client and has no typed view.
 */
public class EmptyPresenter extends BasePresenter<Object> {
    public TodoApi api;

    public EmptyPresenter(TodoApi api) {
        this.api = api;
    }
}
