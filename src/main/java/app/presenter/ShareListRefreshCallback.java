/*
 * Passes a ShareListTaskModel reply for ShareTaskWithMePresenter to the ShareListView's
 * showShareListTask. A failure only shows the message as a centered toast, and the view is not
 * told to hide any loading state in either path.
 */
package app.presenter;

import com.rallarex.todolist.model.ShareListTaskModel;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareListView;

public class ShareListRefreshCallback extends ResultCallback<ShareListTaskModel> {
    public final ShareTaskWithMePresenter presenter;

    public ShareListRefreshCallback(ShareTaskWithMePresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(ShareListTaskModel entity) {
        ((ShareListView) this.presenter.view).showShareListTask(entity);
    }
}
