/*
 * Passes a PTPModel result to showPtp on the PtpPresenter's view cast to PtpView; failure only
 * toasts the server message and leaves the view untouched.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PtpView;

import com.rallarex.todolist.model.ptp.PTPModel;

public class PtpCallback extends ResultCallback<PTPModel> {

    public final PtpPresenter presenter;

    public PtpCallback(PtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PTPModel model) {
        ((PtpView) presenter.view).showPtp(model);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
