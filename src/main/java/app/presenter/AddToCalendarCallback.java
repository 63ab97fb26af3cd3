/*
 * Reports the outcome of a calendar-add request as centered toasts: the server message when it
 * fails and a fixed message when it succeeds.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class AddToCalendarCallback extends ResultCallback {

    public AddToCalendarCallback(TaskListPresenter presenter) {
    }

    @Override
    public void showError(int errorCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;
        CommonUtils.showCenteredToast("已添加到日历");
    }
}
