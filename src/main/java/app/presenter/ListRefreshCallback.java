/*
 * Ends a PlannedTaskPresenter's loading state. A success calls onLoadEnd on its TaskListView
 * without reading the list, while a failure only shows the message as a centered toast and leaves
 * onLoadEnd uncalled.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TaskListView;

import java.util.List;

public class ListRefreshCallback extends ResultCallback<List> {

    public final PlannedTaskPresenter presenter;

    public ListRefreshCallback(PlannedTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List result) {
        TaskListView view = presenter.view;
        view.onLoadEnd();
    }

}
