/*
 * Passes the calendar list from a calendar request to the task presenter's view, cast to
 * PullTaskListView; failures only toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PullTaskListView;
import com.rallarex.todolist.model.CalendarProModel;

import java.util.List;

public class PullCalendarCallback extends ResultCallback<CalendarProModel> {

    public final TaskPresenter presenter;

    public PullCalendarCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        // The view is not told of the failure, so whatever it showed stays.
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(CalendarProModel result) {
        // The list is read before any check, so the view only ever receives a non-empty list.
        List<CalendarProModel.CalsBean> cals = result.getCals();
        // A null or empty calendar list returns without calling the view; result itself must be
        // non-null.
        if (cals == null || cals.size() <= 0) return;
        ((PullTaskListView) presenter.view).showPullCalendars(cals);
    }

}
