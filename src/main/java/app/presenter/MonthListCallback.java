/*
 * Tells a TaskDetailPresenter's view to show the month once a list request succeeds, and shows the
 * server message as a centered toast when it fails.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.CalendarTaskView;

import java.util.List;

public class MonthListCallback extends ResultCallback<List> {

    public final TaskDetailPresenter presenter;

    public MonthListCallback(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failure does not call showMonth, so the calendar view gets no update from this request.
     */
    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    /**
     * The list is ignored; success only calls showMonth on a CalendarTaskView.
     */
    @Override
    public void onSuccess(List result) {
        ((CalendarTaskView) presenter.view).showMonth();
    }

}
