/*
 * Delivers an order QR code to a PayOrderPresenter2's view, cast to ShareOrderView. A success
 * passes the SharedQrCodeModel to showShareQrForOrder, a failure shows a toast, and both paths
 * call initData.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareOrderView;
import com.rallarex.todolist.model.SharedQrCodeModel;

/**
 * 订单二维码
 */
public class SharedQrCodeCallback2 extends ResultCallback<SharedQrCodeModel> {

    public final PayOrderPresenter2 presenter;

    public SharedQrCodeCallback2(PayOrderPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        ((ShareOrderView) presenter.view).initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(SharedQrCodeModel result) {
        ((ShareOrderView) presenter.view).showShareQrForOrder(result);
        ((ShareOrderView) presenter.view).initData();
    }

}
