/*
 * Hands a PullTaskModel to showCalendarTask on a TaskDetailPresenter's view, and calls the same
 * method on failure as well.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import com.rallarex.todolist.model.PullTaskModel;

public class RecycleTodoDetailCallback extends ResultCallback<PullTaskModel> {
    public final TaskDetailPresenter presenter;

    public RecycleTodoDetailCallback(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        CommonUtils.showCenteredToast(msg);
        // showCalendarTask receives null after a failure, so any view behind it must handle a null
        // model.
        presenter.view.showCalendarTask(null);
    }

    @Override
    public void onSuccess(PullTaskModel data) {
        presenter.view.showCalendarTask(data);
    }
}
