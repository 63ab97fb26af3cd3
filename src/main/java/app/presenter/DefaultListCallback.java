/*
 * List callback for PlannedTaskPresenter that ignores a successful result and shows a failure
 * message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class DefaultListCallback extends ResultCallback<List<Object>> {

    public DefaultListCallback(PlannedTaskPresenter plannedTaskPresenter) {
    }

    @Override
    public void onSuccess(List<Object> model) {
    }

    @Override
    public void showError(int code, String message) {
        CommonUtils.showCenteredToast(message);
    }
}
