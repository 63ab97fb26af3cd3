/*
 * Reports a SharedUserListModel request result to a ShareMemberPresenter's SharedListView, tied to
 * a list position captured at construction. Errors show a toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.SharedListView;

import com.rallarex.todolist.model.SharedUserListModel;

public class SharedUserCallback extends ResultCallback<SharedUserListModel> {
    public final ShareMemberPresenter presenter;
    public final int position;

    public SharedUserCallback(ShareMemberPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    /**
     * The returned model is not read; only the stored position is passed to showSharedCount.
     */
    @Override
    public void onSuccess(SharedUserListModel data) {
        ((SharedListView) presenter.view).showSharedCount(position);
    }
}
