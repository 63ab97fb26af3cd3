/*
 * Passes a SellLifeModel reply for QrPresenter to the SellLifeQrView's showSellLifeInfo. A failure
 * shows no toast and makes no view call, so the view keeps whatever it displayed before.
 */
package app.presenter;

import com.rallarex.todolist.model.selllife.SellLifeModel;

import app.net.observer.ResultCallback;
import app.view.SellLifeQrView;

public class SellLifeCallback extends ResultCallback<SellLifeModel> {
    public final QrPresenter presenter;

    public SellLifeCallback(QrPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(SellLifeModel entity) {
        ((SellLifeQrView) this.presenter.view).showSellLifeInfo(entity);
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
    }
}
