/*
 * Passes a BuyVipPriceModel result to TaskPresenter's view through showVipPrice, and a result of
 * another type fails the cast. An error shows its message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.BuyVipPriceModel;

public class VipPriceCallback3 extends ResultCallback{
    public final TaskPresenter presenter;

    public VipPriceCallback3(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        BuyVipPriceModel buyVipPriceModel = (BuyVipPriceModel) obj;
        presenter.view.showVipPrice(buyVipPriceModel);
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
