/*
 * Shows a SharedQrCodeModel reply on the QuickSendView of QuickSendPresenter. Each path ends by
 * hiding the loading indicator. On error it is hidden before the toast appears; on success it is
 * hidden only after showQuickSendQr has been given the model.
 */
package app.presenter;

import com.rallarex.todolist.model.SharedQrCodeModel;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.QuickSendView;

public class QrShareCallback2 extends ResultCallback<SharedQrCodeModel> {
    public final QuickSendPresenter presenter;

    public QrShareCallback2(QuickSendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        ((QuickSendView) this.presenter.view).hideLoading();
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(SharedQrCodeModel entity) {
        ((QuickSendView) this.presenter.view).showQuickSendQr(entity);
        ((QuickSendView) this.presenter.view).hideLoading();
    }
}
