/*
 * A list-typed callback that shows the error message as a centered toast on failure and takes no
 * action when the call succeeds.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

public class CompanyFinishCallback extends ResultCallback<List> {
    public CompanyFinishCallback(TaskPresenter taskPresenter) {
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(List entity) {
    }
}
