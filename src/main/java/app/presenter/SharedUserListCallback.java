/*
 * Delivers a SharedUserListModel to the ShareView of a SharePresenter through showShareUsers. A
 * failed request only shows the server message as a centered toast and makes no call on the view.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareView;
import com.rallarex.todolist.model.SharedUserListModel;

public class SharedUserListCallback extends ResultCallback {

    public final SharePresenter presenter;

    public SharedUserListCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        SharedUserListModel data = (SharedUserListModel) result;
        ((ShareView) presenter.view).showShareUsers(data);
    }
}
