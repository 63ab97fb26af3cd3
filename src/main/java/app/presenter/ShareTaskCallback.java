/*
 * List-typed callback for ShareTaskWithMePresenter. A failure shows a centered toast. A success
 * ignores the returned list, hides the loading indicator first, and then asks the ShareListView to
 * show its empty state.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareListView;

public class ShareTaskCallback extends ResultCallback<List> {
    public final ShareTaskWithMePresenter presenter;

    public ShareTaskCallback(ShareTaskWithMePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(List entity) {
        ((ShareListView) this.presenter.view).hideLoading();
        ((ShareListView) this.presenter.view).showShareListEmpty();
    }
}
