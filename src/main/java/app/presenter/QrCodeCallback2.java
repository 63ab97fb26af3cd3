/*
 * Shows a SharedQrCodeModel reply on the SellLifeQrView of QrPresenter. Both paths hide the
 * loading indicator. On failure it is hidden before the toast; on success it is hidden after
 * showSellLifeQr has received the model.
 */
package app.presenter;

import com.rallarex.todolist.model.SharedQrCodeModel;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.SellLifeQrView;

public class QrCodeCallback2 extends ResultCallback<SharedQrCodeModel> {
    public final QrPresenter presenter;

    public QrCodeCallback2(QrPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        ((SellLifeQrView) this.presenter.view).hideLoading();
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(SharedQrCodeModel entity) {
        ((SellLifeQrView) this.presenter.view).showSellLifeQr(entity);
        ((SellLifeQrView) this.presenter.view).hideLoading();
    }
}
