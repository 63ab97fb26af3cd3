/*
 * Passes a QuickSendProductModel result to the quick-send view through showQuickSendProduct.
 */
package app.presenter;

import app.net.observer.ResultCallback;

import com.rallarex.todolist.model.QuickSendProductModel;

public class QuickSendCallback extends ResultCallback {
    public final QuickSendPresenter presenter;

    public QuickSendCallback(QuickSendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // A result that is not a QuickSendProductModel throws ClassCastException here.
        QuickSendProductModel sendProductModel = (QuickSendProductModel) obj;
        presenter.view.showQuickSendProduct(sendProductModel);
    }

    @Override
    public void showError(int code, String msg) {

    }
}
