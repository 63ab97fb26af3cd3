/*
 * On success calls initData and then showWeek on the task detail view, without passing on the list
 * result. An error shows its message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class TaskRefreshCallback extends ResultCallback {
    public final TaskDetailPresenter presenter;

    public TaskRefreshCallback(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        List taskModels = (List) result;
        presenter.view.initData();
        presenter.view.showWeek();
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
