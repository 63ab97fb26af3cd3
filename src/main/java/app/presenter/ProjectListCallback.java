/*
 * Handles a list-returning request for a CalendarPresenter whose view is cast to ErrorView.
 * Success ignores the list and calls onRetry. Failure only shows the server message as a toast.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ErrorView;

public class ProjectListCallback extends ResultCallback<List> {

    public final CalendarPresenter presenter;

    public ProjectListCallback(CalendarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List list) {
        ((ErrorView) presenter.view).onRetry();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
