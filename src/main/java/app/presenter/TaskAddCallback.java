/*
 * List-typed callback for TaskDetailPresenter. A failure toasts the server message. A success
 * shows a fixed confirmation toast, then calls showToday on the CalendarTaskView without reading
 * the list.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.CalendarTaskView;

public class TaskAddCallback extends ResultCallback<List> {
    public final TaskDetailPresenter presenter;

    public TaskAddCallback(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(List entity) {
        CommonUtils.showCenteredToast("添加成功");
        ((CalendarTaskView) this.presenter.view).showToday();
    }
}
