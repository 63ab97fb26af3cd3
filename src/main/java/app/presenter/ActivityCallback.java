/*
 * Delivers the result of a request for one ActivityModel to the ActivityView held by an
 * ActivityPresenter. Success shows the activity detail before calling initData. An error shows the
 * server message as a centred toast and still calls initData, so both paths end with it.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ActivityView;

import com.rallarex.todolist.model.ActivityModel;

public class ActivityCallback extends ResultCallback<ActivityModel> {
    public final ActivityPresenter presenter;

    public ActivityCallback(ActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
        ((ActivityView) presenter.view).initData();
    }

    @Override
    public void onSuccess(ActivityModel data) {
        ((ActivityView) presenter.view).showActivityDetail(data);
        ((ActivityView) presenter.view).initData();
    }
}
