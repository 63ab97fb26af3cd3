/*
 * Passes a SharedUserListModel result to the share-member view and then calls initData. On error
 * only initData is called and no message is shown, so initData runs whatever the outcome.
 */
package app.presenter;

import app.net.observer.ResultCallback;

import com.rallarex.todolist.model.SharedUserListModel;

public class CompanyUserListCallback extends ResultCallback {
    public final ShareMemberPresenter presenter;

    public CompanyUserListCallback(ShareMemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        SharedUserListModel sharedUserListModel = (SharedUserListModel) result;
        presenter.view.showSharedUserList(sharedUserListModel);
        presenter.view.initData();
    }

    @Override
    public void showError(int code, String msg) {
        presenter.view.initData();
    }
}
