/*
 * Delivers a task request's result to the task detail presenter's view as a PullTaskModel through
 * showCalendarTask.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.PullTaskModel;

public class AtMineTaskDetailCallback extends ResultCallback {
    public final TaskDetailPresenter presenter;

    public AtMineTaskDetailCallback(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        PullTaskModel taskModels = (PullTaskModel) result;
        presenter.view.showCalendarTask(taskModels);
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
        // On error the message is toasted and showCalendarTask is still called, with null, so the
        // view must accept a null model.
        presenter.view.showCalendarTask(null);
    }
}
