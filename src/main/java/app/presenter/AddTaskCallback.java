/*
 * Handles a list-typed reply for TaskPresenter. A failure shows the server message as a centered
 * toast. A success shows a fixed confirmation toast and then calls showPullRefresh on the
 * PullTaskListView, without reading the list.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PullTaskListView;

public class AddTaskCallback extends ResultCallback<List> {
    public final TaskPresenter presenter;

    public AddTaskCallback(TaskPresenter taskPresenter) {
        this.presenter = taskPresenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(List entity) {
        CommonUtils.showCenteredToast("添加成功");
        ((PullTaskListView) this.presenter.view).showPullRefresh();
    }
}
