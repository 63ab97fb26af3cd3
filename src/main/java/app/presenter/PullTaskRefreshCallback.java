package app.presenter;

import com.rallarex.todolist.model.PullTaskModel;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PullTaskListView;

public class PullTaskRefreshCallback extends ResultCallback<PullTaskModel> {
    public final TaskPresenter presenter;

    public PullTaskRefreshCallback(TaskPresenter taskPresenter) {
        this.presenter = taskPresenter;
    }

    /**
     * Unlike TodoDetailCallback, a failure only toasts and never passes null to the view.
     */
    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(PullTaskModel entity) {
        ((PullTaskListView) this.presenter.view).showPullTasks(entity);
    }
}
