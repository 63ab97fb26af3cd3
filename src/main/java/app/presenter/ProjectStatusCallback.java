/*
 * Maps a list-returning request onto the error state of a CalendarPresenter's view cast to
 * ErrorView. Success ignores the list and hides the error display. Failure shows the network error
 * display and then toasts the server message.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ErrorView;

public class ProjectStatusCallback extends ResultCallback<List> {

    public final CalendarPresenter presenter;

    public ProjectStatusCallback(CalendarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List list) {
        ((ErrorView) presenter.view).hideError();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ((ErrorView) presenter.view).showNetworkError();
        CommonUtils.showCenteredToast(errorMsg);
    }
}
