/*
 * Receives an ActivityModel from a request and hands it to the presenter's view, cast to
 * ActivityDetailView, through showActivityEdit. An error reaches showError, which does nothing, so
 * the view gets no call on failure.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ActivityDetailView;

import com.rallarex.todolist.model.ActivityModel;

public class ActivityCallback3 extends ResultCallback<ActivityModel> {

    public final ShareViewPresenter presenter;

    public ActivityCallback3(ShareViewPresenter shareViewPresenter) {
        presenter = shareViewPresenter;
    }

    @Override
    public void onSuccess(ActivityModel model) {
        ((ActivityDetailView) presenter.view).showActivityEdit(model);
    }

    @Override
    public void showError(int pos, String msg) {
    }
}
