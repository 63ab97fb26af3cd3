/*
 * Network callback for the remaining-reminder-count request. It reads the view through the
 * presenter it was built with. On error it ignores the code and shows only the message text.
 */
package app.todo.main.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.BuyVipPriceModel;

/**
 * Hands the remaining reminder count to the view. Loading is hidden on both outcomes.
 */
public class PhoneNoticeCountObserver extends ResultCallback<BuyVipPriceModel> {

    public final PhoneNoticePresenter presenter;

    public PhoneNoticeCountObserver(PhoneNoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BuyVipPriceModel data) {
        // The presenter's view must still be set when the response arrives; each branch
        // dereferences it.
        presenter.view.onPhoneNoticeCount(data);
        presenter.view.hideLoading();
    }

    @Override
    public void showError(int code, String msg) {
        presenter.view.hideLoading();
        CommonUtils.showCenteredToast(msg);
    }
}
