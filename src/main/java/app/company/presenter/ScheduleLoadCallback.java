/*
 * On success it re-initializes the schedule view and then calls onScheduleLoaded, in that order.
 * On error it shows the message as a toast.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

public class ScheduleLoadCallback extends ResultCallback {
    public final SchedulePresenter presenter;

    public ScheduleLoadCallback(SchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        this.presenter.view.initData();
        this.presenter.view.onScheduleLoaded();
    }
}
