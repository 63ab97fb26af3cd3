package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.PullTaskModel;

/**
 * Delivers calendar tasks; the error path passes null, so showCalendarTask must accept null.
 */
public class PullTaskCallback3 extends ResultCallback {
    public final TaskPresenter2 presenter;

    public PullTaskCallback3(TaskPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        PullTaskModel taskModels = (PullTaskModel) obj;
        presenter.view.showCalendarTask(taskModels);
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
        // The toast comes first, then the view is given null.
        presenter.view.showCalendarTask(null);
    }
}
