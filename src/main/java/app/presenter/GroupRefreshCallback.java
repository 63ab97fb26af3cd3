/*
 * List-typed callback for GroupPresenter. An error becomes a centered toast. It is a success, not
 * a failure, that calls onSessionExpired on the SessionView, and the returned list is ignored.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.SessionView;

public class GroupRefreshCallback extends ResultCallback<List> {
    public final GroupPresenter presenter;

    public GroupRefreshCallback(GroupPresenter groupPresenter) {
        this.presenter = groupPresenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(List entity) {
        ((SessionView) this.presenter.view).onSessionExpired();
    }
}
