/*
 * Passes a SharedQrCodeModel to the OrderPresenterHolder's view through showSellQrCode and then
 * calls initData. On error initData runs before the message toast, so initData follows either
 * outcome.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.SharedQrCodeModel;

public class SharedQrCodeCallback3 extends ResultCallback {
    public final OrderPresenterHolder presenter;

    public SharedQrCodeCallback3(OrderPresenterHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        SharedQrCodeModel qrCodeModel = (SharedQrCodeModel) obj;
        presenter.view.showSellQrCode(qrCodeModel);
        presenter.view.initData();
    }

    @Override
    public void showError(int code, String msg) {
        presenter.view.initData();
        CommonUtils.showCenteredToast(msg);
    }
}
