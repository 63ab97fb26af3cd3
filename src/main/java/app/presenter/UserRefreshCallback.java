/*
 * On success asks the ShareQrPresenterHolder's view to show its empty view, whatever list came
 * back. An error only shows its message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class UserRefreshCallback extends ResultCallback {
    public final ShareQrPresenterHolder presenter;

    public UserRefreshCallback(ShareQrPresenterHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        List userModels = (List) result;
        presenter.view.showEmptyView();
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
