/*
 * Hands a returned list straight to the CourseShareView of a PhoneRechargePresenter as the course
 * schedule; the error handler is empty, so the view hears nothing when a request fails.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.CourseShareView;

import java.util.List;

public class ListResultCallback extends ResultCallback {

    public final PhoneRechargePresenter presenter;

    public ListResultCallback(PhoneRechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;

        ((CourseShareView) presenter.view).showCourseSchedule(data);
    }
}
