/*
 * Passes a list reply for TaskListPresenter2 to the CourseView's showCourses. ListLoadCallback, on
 * the same presenter, feeds showMomentCourses instead. A failure leaves the view unchanged.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.view.CourseView;

public class MomentTemplateListCallback extends ResultCallback<List> {
    public final TaskListPresenter2 presenter;

    public MomentTemplateListCallback(TaskListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(List entity) {
        ((CourseView) this.presenter.view).showCourses(entity);
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
    }
}
