package app.presenter;

import app.base.BasePresenter;
import app.network.TodoApi;
import app.view.PullTaskView;

/**
 * Holds the API for the pull-task screen. PullTaskCallback reaches its view.
 */
public class PullTaskPresenter extends BasePresenter<PullTaskView> {

    public TodoApi api;

    public PullTaskPresenter(TodoApi todoApi) {
        api = todoApi;
    }

}
