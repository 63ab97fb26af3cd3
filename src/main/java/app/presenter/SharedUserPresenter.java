package app.presenter;

import app.network.TodoApi;
import app.view.SharedUserView;
import app.base.BasePresenter;

/**
 * Backs a SharedUserView; both shared-user callbacks report to it.
 */
public class SharedUserPresenter extends BasePresenter<SharedUserView> {

    public TodoApi api;

    public SharedUserPresenter(TodoApi api) {
        this.api = api;
    }

}
