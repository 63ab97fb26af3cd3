package app.presenter;

import app.network.TodoApi;
import app.base.BasePresenter;
import app.view.CourseListView;

/**
 * Holds the API client; ReminderListCallback reaches the view through this presenter.
 */
public class MyCoursePresenter extends BasePresenter<CourseListView> {

    public TodoApi api;

    public MyCoursePresenter(TodoApi api) {
        this.api = api;
    }
}
