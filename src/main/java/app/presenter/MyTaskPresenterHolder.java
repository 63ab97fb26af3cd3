package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.EmptyView;

/**
 * Holds the API loader for an EmptyView and defines no requests itself.
 */
public class MyTaskPresenterHolder extends BasePresenter<EmptyView> {
    public TodoApi loader;

    public MyTaskPresenterHolder(TodoApi loader) {
        this.loader = loader;
    }
}
