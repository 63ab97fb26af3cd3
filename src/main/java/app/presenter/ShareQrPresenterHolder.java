package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.PlainView;

/**
 * Holds the API loader for a PlainView and defines no requests itself.
 */
public class ShareQrPresenterHolder extends BasePresenter<PlainView> {
    public TodoApi loader;

    public ShareQrPresenterHolder(TodoApi loader) {
        this.loader = loader;
    }
}
