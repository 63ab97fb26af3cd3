package app.presenter;

import app.network.TodoApi;
import app.view.ActivityView;

import app.base.BasePresenter;

/**
 * Presenter for ActivityView; ActivityCallback reads its view to render results.
 */
public class ActivityPresenter extends BasePresenter<ActivityView> {
    public TodoApi todoApi;

    public ActivityPresenter(TodoApi todoApi) {
        this.todoApi = todoApi;
    }
}
