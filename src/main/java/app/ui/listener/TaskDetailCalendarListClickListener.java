/*
 * Click handler that loads the calendar list for the task detail screen. With network available,
 * it subscribes the presenter to the calendar-list request with a CalendarCallback. Otherwise it
 * shows the net_error toast and sends no request.
 */
package app.ui.listener;

import android.view.View;

import app.presenter.CalendarCallback;
import app.presenter.OrderByPresenter;
import app.util.AppUtils;
import app.util.CommonUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.TaskDetailActivity;

public final class TaskDetailCalendarListClickListener implements View.OnClickListener {
    public final TaskDetailActivity taskDetailActivity;

    public TaskDetailCalendarListClickListener(TaskDetailActivity taskDetailActivity) {
        this.taskDetailActivity = taskDetailActivity;
    }


    @Override
    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(taskDetailActivity)) {
            OrderByPresenter orderByPresenter = taskDetailActivity.presenter;
            orderByPresenter.subscribe(orderByPresenter.api.getProCalsList(), new CalendarCallback(orderByPresenter));
        } else {
            CommonUtils.showCenteredToast(taskDetailActivity.getString(R.string.net_error));
        }
    }
}
