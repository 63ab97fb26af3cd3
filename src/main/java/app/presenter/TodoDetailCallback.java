/*
 * Passes a PullTaskModel reply for TaskPresenter to the PullTaskListView's showPullTasks. On
 * failure it toasts and then calls showPullTasks with null, so the view must accept null as a
 * failed load. PullTaskRefreshCallback, by contrast, leaves the view alone on failure.
 */
package app.presenter;

import com.rallarex.todolist.model.PullTaskModel;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PullTaskListView;

public class TodoDetailCallback extends ResultCallback<PullTaskModel> {
    public final TaskPresenter presenter;

    public TodoDetailCallback(TaskPresenter taskPresenter) {
        this.presenter = taskPresenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
        ((PullTaskListView) this.presenter.view).showPullTasks(null);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(PullTaskModel entity) {
        ((PullTaskListView) this.presenter.view).showPullTasks(entity);
    }
}
