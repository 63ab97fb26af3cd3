package app.todo.main.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.PayOrderModel;

/**
 * Hands the reminder pay order to the view, which sends it to WeChat Pay. Loading is hidden on
 * both outcomes.
 */
public class PhoneNoticePayOrderObserver extends ResultCallback<PayOrderModel> {

    public final PhoneNoticePresenter presenter;

    public PhoneNoticePayOrderObserver(PhoneNoticePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PayOrderModel data) {
        presenter.view.getPayOrderDatasSuccess(data);
        presenter.view.hideLoading();
    }

    @Override
    public void showError(int code, String msg) {
        presenter.view.hideLoading();
        CommonUtils.showCenteredToast(msg);
    }
}
