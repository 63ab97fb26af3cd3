/*
 * For a PayOrderPresenterHolder: success passes the List to showYearPrices, then calls initData;
 * failure calls initData before toasting the message, so initData runs whatever the outcome.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import java.util.List;

public class TaskListLoadCallback extends ResultCallback<List> {
    public final PayOrderPresenterHolder presenter;

    public TaskListLoadCallback(PayOrderPresenterHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        presenter.view.initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.showYearPrices(data);
        presenter.view.initData();
    }
}
