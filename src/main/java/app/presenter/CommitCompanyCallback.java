/*
 * Switches the share-member view to its empty state after a successful commit; the returned member
 * list is discarded.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import com.rallarex.todolist.model.SharedUserListModel;

public class CommitCompanyCallback extends ResultCallback<SharedUserListModel> {
    public final ShareMemberPresenter presenter;

    public CommitCompanyCallback(ShareMemberPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failure is dropped silently, with no toast and no view call.
     */
    @Override
    public void showError(int errCode, String msg) {

    }

    @Override
    public void onSuccess(SharedUserListModel data) {
        // The member list model itself is not passed on.
        presenter.view.showSharedEmpty();
    }
}
