/*
 * Handles a CalendarProModel response for OrderByPresenter by pulling out its calendar list and
 * passing it to the ShareDetailView. A failure shows the server message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareDetailView;

import com.rallarex.todolist.model.CalendarProModel;

import java.util.List;

public class CalendarCallback extends ResultCallback<CalendarProModel> {

    public final OrderByPresenter presenter;

    public CalendarCallback(OrderByPresenter orderByPresenter) {
        presenter = orderByPresenter;
    }

    @Override
    public void showError(int pos, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(CalendarProModel model) {
        List<CalendarProModel.CalsBean> cals = model.getCals();
        // A null or empty list skips the view call, so the view is only told when at least one
        // calendar entry came back.
        if (cals != null && cals.size() > 0) ((ShareDetailView) presenter.view).showCalendarList(cals);
    }
}
