/*
 * Shows a SharedQrCodeModel on the ShareView of a SharePresenter through showShareQrCode and then
 * calls initData; a failure calls only initData, with no toast or other error display.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ShareView;
import com.rallarex.todolist.model.SharedQrCodeModel;

public class ShareCallback extends ResultCallback {

    public final SharePresenter presenter;

    public ShareCallback(SharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        ((ShareView) presenter.view).initData();
    }

    @Override
    public void onSuccess(Object result) {
        SharedQrCodeModel data = (SharedQrCodeModel) result;
        ((ShareView) presenter.view).showShareQrCode(data);
        ((ShareView) presenter.view).initData();
    }
}
