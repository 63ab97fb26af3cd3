/*
 * Callback whose constructor ignores the presenter. It shows a fixed confirmation toast on success
 * and the server's message as a toast on error.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

public class CalendarAddCallback extends ResultCallback {
    public CalendarAddCallback(PullTaskPresenter presenter) {
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        CommonUtils.showCenteredToast("已添加到日历");
    }
}
