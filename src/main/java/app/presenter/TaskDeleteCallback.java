/*
 * Object-typed callback for TaskDetailPresenter. A failure shows the message as a centered toast,
 * and a success ignores the reply and calls showCalendarLoading on the CalendarTaskView.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.CalendarTaskView;

public class TaskDeleteCallback extends ResultCallback<Object> {
    public final TaskDetailPresenter presenter;

    public TaskDeleteCallback(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    public void onSuccess(Object entity) {
        ((CalendarTaskView) this.presenter.view).showCalendarLoading();
    }
}
