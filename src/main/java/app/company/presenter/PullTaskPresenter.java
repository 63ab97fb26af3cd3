package app.company.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;

import app.company.view.PullTaskView;

/**
 * Presenter for PullTaskView. It holds only the api.
 */
public class PullTaskPresenter extends BasePresenter<PullTaskView> {
    public TodoApi api;

    public PullTaskPresenter(TodoApi api) {
        this.api = api;
    }
}
