/*
 * Calls onScheduleSaved on the schedule view when the request succeeds. On error it shows the
 * message as a toast.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

public class ScheduleCallback extends ResultCallback {
    public final SchedulePresenter presenter;

    public ScheduleCallback(SchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        this.presenter.view.onScheduleSaved();
    }
}
