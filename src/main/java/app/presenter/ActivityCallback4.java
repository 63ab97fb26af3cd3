/*
 * Delivers an ActivityModel result to showActivityEdit on the view of the ActivityPresenter given
 * at construction; on failure the view is left alone and the message only appears as a centered
 * toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import com.rallarex.todolist.model.ActivityModel;

public class ActivityCallback4 extends ResultCallback<ActivityModel> {
    public final ActivityPresenter presenter;

    public ActivityCallback4(ActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(ActivityModel data) {
        presenter.view.showActivityEdit(data);
    }
}
