/*
 * On success, hands the returned list to the TaskGroupView of a TaskEditPresenter as VIP prices
 * through showVipPrices; on failure it only toasts the server message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TaskGroupView;

import java.util.List;

public class SharedListCallback extends ResultCallback {

    public final TaskEditPresenter presenter;

    public SharedListCallback(TaskEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;
       ((TaskGroupView)presenter.view).showVipPrices(data);
    }
}
