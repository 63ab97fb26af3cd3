/*
 * Passes a list result to the CourseListView of MyCoursePresenter through showCourseList.
 */
package app.presenter;

import app.net.observer.ResultCallback;

import java.util.List;

public class ReminderListCallback extends ResultCallback {
    public final MyCoursePresenter presenter;

    public ReminderListCallback(MyCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        List courseModels = (List) result;
        presenter.view.showCourseList(courseModels);
    }

    @Override
    public void showError(int code, String msg) {

    }
}
