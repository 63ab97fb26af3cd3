/*
 * Carries a position index with a list-returning request so success can pass it to showShareCount
 * on the ProjectPresenter's ShareWithMeView. The list itself is ignored. Failure only toasts the
 * server message.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareWithMeView;

public class ProjectActionCallback extends ResultCallback<List> {

    public final ProjectPresenter presenter;
    public final int position;

    public ProjectActionCallback(ProjectPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(List list) {
        ((ShareWithMeView) presenter.view).showShareCount(position);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
