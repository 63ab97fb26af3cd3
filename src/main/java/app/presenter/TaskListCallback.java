/*
 * List-typed callback for PayOrderPresenter3. A failure shows a centered toast, and a success
 * hands the returned list to the VipPriceView's showVipPriceList.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.VipPriceView;

public class TaskListCallback extends ResultCallback<List> {
    public final PayOrderPresenter3 presenter;

    public TaskListCallback(PayOrderPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(List entity) {
        ((VipPriceView) this.presenter.view).showVipPriceList(entity);
    }
}
