package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.SessionView;

/**
 * Holds only the API client for the session view.
 */
public class GroupPresenter extends BasePresenter<SessionView> {
    public TodoApi api;

    public GroupPresenter(TodoApi api) {
        this.api = api;
    }
}
