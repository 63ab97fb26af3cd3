/*
 * Passes a PullTaskModel to showCalendarTask on a TaskDetailPresenter's view; on failure only a
 * toast appears, as in PullTaskDetailCallback, whereas RecycleTodoDetailCallback also calls
 * showCalendarTask(null).
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import com.rallarex.todolist.model.PullTaskModel;

public class SharedTaskDetailCallback extends ResultCallback<PullTaskModel> {
    public final TaskDetailPresenter presenter;

    public SharedTaskDetailCallback(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(PullTaskModel data) {
        presenter.view.showCalendarTask(data);
    }
}
