/*
 * Routes a SpellActivityModel to the PhonePayOrderPresenter's view cast to SpellActivityView.
 * Success shows the activity and then calls initData. Failure calls initData and then toasts the
 * server message, so initData runs on every outcome.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.SpellActivityView;

import com.rallarex.todolist.model.SpellActivityModel;

public class SpellActivityCallback extends ResultCallback<SpellActivityModel> {

    public final PhonePayOrderPresenter presenter;

    public SpellActivityCallback(PhonePayOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SpellActivityModel model) {
        ((SpellActivityView) presenter.view).showSpellActivity(model);
        ((SpellActivityView) presenter.view).initData();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ((SpellActivityView) presenter.view).initData();
        CommonUtils.showCenteredToast(errorMsg);
    }
}
