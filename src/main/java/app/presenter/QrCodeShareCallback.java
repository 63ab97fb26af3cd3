/*
 * Hands a QR code result to showVipShareQr on the BuyVipPricePresenter's view cast to
 * VipShareView. Failure toasts the server message and does not touch the view.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.VipShareView;

import com.rallarex.todolist.model.SharedQrCodeModel;

public class QrCodeShareCallback extends ResultCallback<SharedQrCodeModel> {

    public final BuyVipPricePresenter presenter;

    public QrCodeShareCallback(BuyVipPricePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SharedQrCodeModel model) {
        ((VipShareView) presenter.view).showVipShareQr(model);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
