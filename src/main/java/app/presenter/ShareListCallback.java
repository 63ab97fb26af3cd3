/*
 * Reply handler for an InboxPresenter shared-task request. Success passes the list to the
 * presenter's view; failure calls the view's onFail first and then shows the error as a centered
 * toast.
 */
package app.presenter;

import com.rallarex.todolist.model.ShareTaskListModel;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

public class ShareListCallback extends ResultCallback<ShareTaskListModel> {
    public final InboxPresenter presenter;

    public ShareListCallback(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String errorMsg) {
        presenter.view.onFail();
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(ShareTaskListModel shareTaskListModel) {
        presenter.view.showSharedTaskList(shareTaskListModel);
    }

}
