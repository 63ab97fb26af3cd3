/*
 * Handles a list-returning request for an ApiPresenter whose view is a LoadingView. Success
 * ignores the list and calls onInviteSent, then initData. An error calls initData first, then
 * shows the message as a toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.LoadingView;

import java.util.List;

public class CalsCallback extends ResultCallback<List> {
    public final ApiPresenter presenter;

    public CalsCallback(ApiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        ((LoadingView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List data) {
        ((LoadingView) presenter.view).onInviteSent();
        ((LoadingView) presenter.view).initData();
    }
}
