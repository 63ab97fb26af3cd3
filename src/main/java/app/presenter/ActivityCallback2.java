/*
 * Handles the result of a request made for a PayOrderPresenter whose view is an ActivityPayView.
 * Success passes the ActivityModel to showActivityList and failure shows the message as a centered
 * toast; both paths end with initData on the view.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ActivityPayView;
import com.rallarex.todolist.model.ActivityModel;

public class ActivityCallback2 extends ResultCallback {

    public final PayOrderPresenter presenter;

    public ActivityCallback2(PayOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        CommonUtils.showCenteredToast(msg);
        ((ActivityPayView) presenter.view).initData();
    }

    @Override
    public void onSuccess(Object result) {
        ActivityModel data = (ActivityModel) result;
        ((ActivityPayView) presenter.view).showActivityList(data);
        ((ActivityPayView) presenter.view).initData();
    }
}
