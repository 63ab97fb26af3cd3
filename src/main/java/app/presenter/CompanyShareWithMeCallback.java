/*
 * Handles a request started through UploadProjectPresenter. It reaches the screen only through
 * that presenter's view field, which it casts to ShareWithMeStatusView.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareWithMeStatusView;

import com.rallarex.todolist.model.ShareWithMeAndTaskModel;

/**
 * Passes the combined share-with-me and task model to ShareWithMeStatusView. Errors only show a toast.
 */
public class CompanyShareWithMeCallback extends ResultCallback<ShareWithMeAndTaskModel> {

    public final UploadProjectPresenter presenter;

    public CompanyShareWithMeCallback(UploadProjectPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast is checked when the callback fires, so the presenter's current view must implement
     * ShareWithMeStatusView or a ClassCastException is thrown.
     */
    @Override
    public void onSuccess(ShareWithMeAndTaskModel shareWithMeAndTaskModel) {
        ((ShareWithMeStatusView) presenter.view).showShareWithMe(shareWithMeAndTaskModel);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
