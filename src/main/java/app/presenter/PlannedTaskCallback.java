/*
 * Handles a list-returning request by ignoring the list on success and showing the message string
 * fixed at construction on the presenter's TaskListView. Failure toasts the server error instead.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TaskListView;

public class PlannedTaskCallback extends ResultCallback<List> {

    public final PlannedTaskPresenter presenter;
    public final String paramValue;

    public PlannedTaskCallback(PlannedTaskPresenter presenter, String paramValue) {
        this.presenter = presenter;
        this.paramValue = paramValue;
    }

    @Override
    public void onSuccess(List list) {
        ((TaskListView) presenter.view).showMessage(paramValue);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
