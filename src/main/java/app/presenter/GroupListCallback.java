/*
 * List-typed callback for GroupPresenter. An error becomes a centered toast. A success ignores the
 * list contents and only calls onSessionReady on the SessionView.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.SessionView;

public class GroupListCallback extends ResultCallback<List> {
    public final GroupPresenter presenter;

    public GroupListCallback(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(List entity) {
        ((SessionView) this.presenter.view).onSessionReady();
    }
}
