/*
 * Passes the result of a request for one ActivityModel to a PayOrderPresenter's view, cast to
 * ActivityPayView. On success it shows the detail and then calls initData; on error it only calls
 * initData and ignores the message.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ActivityPayView;

import com.rallarex.todolist.model.ActivityModel;

public class ActivityAddCallback extends ResultCallback<ActivityModel> {
    public final PayOrderPresenter presenter;

    public ActivityAddCallback(PayOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        ((ActivityPayView) presenter.view).initData();
    }

    @Override
    public void onSuccess(ActivityModel data) {
        ((ActivityPayView) presenter.view).showActivityDetail(data);
        ((ActivityPayView) presenter.view).initData();
    }
}
