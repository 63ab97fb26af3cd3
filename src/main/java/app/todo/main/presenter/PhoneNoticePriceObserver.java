/*
 * Network callback for the reminder price list. It passes the whole list to the presenter's view
 * without checking or filtering it. On error it drops the numeric code and toasts only the
 * message.
 */
package app.todo.main.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.BuyVipPriceModel;

import java.util.List;

/**
 * Hands the reminder price list to the view. Loading is hidden on both outcomes.
 */
public class PhoneNoticePriceObserver extends ResultCallback<List<BuyVipPriceModel>> {

    public final PhoneNoticePresenter presenter;

    public PhoneNoticePriceObserver(PhoneNoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<BuyVipPriceModel> data) {
        // The list goes to onVipPriceList before loading is hidden, so the view can fill its list
        // while the loading indicator is still up.
        presenter.view.onVipPriceList(data);
        presenter.view.hideLoading();
    }

    @Override
    public void showError(int code, String msg) {
        presenter.view.hideLoading();
        CommonUtils.showCenteredToast(msg);
    }
}
