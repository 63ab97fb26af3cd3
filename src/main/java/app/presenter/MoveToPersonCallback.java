/*
 * Passes a PullDatasModel result to the inbox view through showPullData, and shows the message of
 * a failed request as a centered toast. A result of another type fails the cast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.PullDatasModel;

public class MoveToPersonCallback extends ResultCallback {
    public final InboxPresenter presenter;

    public MoveToPersonCallback(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        PullDatasModel datasModel = (PullDatasModel) result;
        presenter.view.showPullData(datasModel);
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
