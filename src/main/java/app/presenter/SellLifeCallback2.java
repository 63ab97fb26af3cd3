/*
 * Passes a SellLifeModel result to the view of an OrderPresenterHolder through showSellLife. A
 * result of another type fails the cast.
 */
package app.presenter;

import app.net.observer.ResultCallback;

import com.rallarex.todolist.model.selllife.SellLifeModel;

public class SellLifeCallback2 extends ResultCallback {
    public final OrderPresenterHolder presenter;

    public SellLifeCallback2(OrderPresenterHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        SellLifeModel sellLifeModel = (SellLifeModel) obj;
        presenter.view.showSellLife(sellLifeModel);
    }

    @Override
    public void showError(int code, String msg) {

    }
}
