/*
 * Handles the response to creating an activity for the ActivityOrderView. Success calls initData
 * and then showActivity with the returned model. Failure only calls initData.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ActivityOrderView;

import com.rallarex.todolist.model.ActivityModel;

public class CreateActivityCallback extends ResultCallback<ActivityModel> {

    public final PhoneProductPresenter presenter;

    public CreateActivityCallback(PhoneProductPresenter phoneProductPresenter) {
        presenter = phoneProductPresenter;
    }

    @Override
    public void onSuccess(ActivityModel model) {
        ((ActivityOrderView) presenter.view).initData();
        ((ActivityOrderView) presenter.view).showActivity(model);
    }

    @Override
    public void showError(int pos, String msg) {
        ((ActivityOrderView) presenter.view).initData();
    }
}
