/*
 * On success calls initData and then showShareListEmpty on the share list view, in that order,
 * without passing on the list result. On error shows the message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class ProjectRefreshCallback extends ResultCallback {
    public final ShareTaskWithMePresenter presenter;

    public ProjectRefreshCallback(ShareTaskWithMePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        List projectModels = (List) result;
        presenter.view.initData();
        presenter.view.showShareListEmpty();
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
