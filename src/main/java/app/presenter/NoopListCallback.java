/*
 * List callback for PullTaskPresenter that does nothing on success and shows a failure message as
 * a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class NoopListCallback extends ResultCallback<List<Object>> {
    public NoopListCallback(PullTaskPresenter pullTaskPresenter) {
    }

    @Override
    public void onSuccess(List<Object> model) {
    }

    @Override
    public void showError(int pos, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
