package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.SellLifeView;

/**
 * Holds the API loader for a SellLifeView and defines no requests itself.
 */
public class OrderPresenterHolder extends BasePresenter<SellLifeView> {
    public TodoApi loader;

    public OrderPresenterHolder(TodoApi loader) {
        this.loader = loader;
    }
}
