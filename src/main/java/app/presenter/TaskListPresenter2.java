package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.CourseView;

/**
 * Holds only the API client for the course view.
 */
public class TaskListPresenter2 extends BasePresenter<CourseView> {
    public TodoApi api;

    public TaskListPresenter2(TodoApi api) {
        this.api = api;
    }
}
