/*
 * Hands a PullTaskModel result to showCalendarTask on the view of the TaskDetailPresenter given at
 * construction; its success path matches RecycleTodoDetailCallback and SharedTaskDetailCallback.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import com.rallarex.todolist.model.PullTaskModel;

public class PullTaskDetailCallback extends ResultCallback<PullTaskModel> {
    public final TaskDetailPresenter presenter;

    public PullTaskDetailCallback(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        // Unlike RecycleTodoDetailCallback, a failure makes no showCalendarTask(null) call; only a
        // toast is shown.
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(PullTaskModel data) {
        // The model goes straight to the view with no null check made here.
        presenter.view.showCalendarTask(data);
    }
}
