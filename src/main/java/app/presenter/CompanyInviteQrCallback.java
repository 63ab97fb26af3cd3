/*
 * Hands the share QR model from a successful request straight to the share-member view; a failure
 * does nothing.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import com.rallarex.todolist.model.SharedQrCodeModel;

public class CompanyInviteQrCallback extends ResultCallback<SharedQrCodeModel> {
    public final ShareMemberPresenter presenter;

    public CompanyInviteQrCallback(ShareMemberPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * No toast here, so a failure leaves the view as it was.
     */
    @Override
    public void showError(int errCode, String msg) {

    }

    @Override
    public void onSuccess(SharedQrCodeModel data) {
        presenter.view.showSharedQr(data);
    }
}
