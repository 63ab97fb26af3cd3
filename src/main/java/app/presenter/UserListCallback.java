/*
 * On success dismisses the progress indicator on the ShareQrPresenterHolder's view, whatever list
 * came back. An error only shows its message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class UserListCallback extends ResultCallback {
    public final ShareQrPresenterHolder presenter;

    public UserListCallback(ShareQrPresenterHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        List userModels = (List) result;
        presenter.view.dismissProgress();
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
