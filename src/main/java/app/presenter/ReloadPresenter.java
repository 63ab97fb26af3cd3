package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.RefreshView;

/**
 * Holds the API client; TaskReloadCallback reaches the view through this presenter.
 */
public class ReloadPresenter extends BasePresenter<RefreshView> {

    public TodoApi api;

    public ReloadPresenter(TodoApi api) {
        this.api = api;
    }

}
