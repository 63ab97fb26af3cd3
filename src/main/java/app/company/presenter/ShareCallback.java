/*
 * Forwards a share response to the presenter's view: a failure calls onFail and shows the message
 * in a centered toast, and a success passes the ShareTaskListModel to showShareResult.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.ShareTaskListModel;

public class ShareCallback extends ResultCallback {
    /**
     * Presenter whose view gets the result.
     */
    public final ShareTaskPresenter presenter;

    public ShareCallback(ShareTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode,String e) {
        presenter.view.onFail();
        CommonUtils.showCenteredToast(e);
    }

    @Override
    public void onSuccess(Object res) {
        ShareTaskListModel model = (ShareTaskListModel)res;
        presenter.view.showShareResult(model);
    }
}
