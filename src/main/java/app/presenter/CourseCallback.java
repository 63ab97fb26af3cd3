/*
 * Forwards a CourseModel result to the ShareOrderView via showOrderCourse. Errors are ignored, so
 * the view hears nothing on failure.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ShareOrderView;

import com.rallarex.todolist.model.CourseModel;

public class CourseCallback extends ResultCallback<CourseModel> {

    public final PayOrderPresenter2 presenter;

    public CourseCallback(PayOrderPresenter2 payOrderPresenter2) {
        presenter = payOrderPresenter2;
    }

    @Override
    public void onSuccess(CourseModel model) {
        ((ShareOrderView) presenter.view).showOrderCourse(model);
    }

    @Override
    public void showError(int pos, String msg) {
    }
}
