/*
 * On success, tells the TaskListView of a PlannedTaskPresenter to start loading through
 * onLoadStart; on failure it only toasts the message, so no load starts.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TaskListView;

import java.util.List;

public class ListCompleteCallback extends ResultCallback {

    public final PlannedTaskPresenter presenter;

    public ListCompleteCallback(PlannedTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;
        ((TaskListView) presenter.view).onLoadStart();
    }
}
