/*
 * Applies a date picked in the time picker to the task selected on a first-level label list and
 * sends a changeCompanyTodoDate request for it. The model's belongDate is set locally first and
 * then read back into the request params, and BelongDateCallback gets both the presenter and that
 * same model.
 */
package app.company.listener;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.util.DateUtils;

import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import app.company.presenter.BelongDateCallback;
import app.company.presenter.TaskPresenter;

import java.util.Date;

/**
 * 一级任务列表改任务日期回调。
 */
public final class TaskDatePickCallback implements OnTimeSelectListener {

    public final Level1LabelTaskListActivity activity;

    public TaskDatePickCallback(Level1LabelTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSelect(Date date, android.view.View view) {
        // The model is changed before the request is sent, so it already shows the new date,
        // formatted to the minute, whatever the response.
        activity.selectedModel.setBelongDate(DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm"));
        TaskPresenter presenter = activity.presenter;
        FinishedModel selectedModel = activity.selectedModel;
        TaskParams params = new TaskParams();
        params.uuid = selectedModel.getTaskId();
        params.belong_date = selectedModel.getBelongDate();
        presenter.subscribe(presenter.api.changeCompanyTodoDate(params), new BelongDateCallback(presenter, selectedModel));
    }
}
