/*
 * Reports a request's outcome to the user only through centered toasts: a fixed message on
 * success, and the error's own message on failure.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class CalendarAddCallback extends ResultCallback {

    public CalendarAddCallback(ChildPresenter presenter) {
    }

    @Override
    public void onSuccess(Object result) {
         List<Long> ids = (List<Long>) result;
        CommonUtils.showCenteredToast("已添加到日历");
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
