/*
 * Delivers an ActivityModel result to the ActivityDetailView of a ShareViewPresenter through
 * showActivityAdd; the error handler is empty, so a failed request makes no call on the view.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ActivityDetailView;
import com.rallarex.todolist.model.ActivityModel;

public class ActivityDetailCallback extends ResultCallback {

    public final ShareViewPresenter presenter;

    public ActivityDetailCallback(ShareViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        ActivityModel data = (ActivityModel) result;
        ((ActivityDetailView) presenter.view).showActivityAdd(data);
    }

    @Override
    public void showError(int errorCode, String msg) {
    }
}
