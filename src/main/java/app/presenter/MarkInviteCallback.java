/*
 * On success tells the task detail view to show its month through showMonth, without passing it
 * the result; on error shows the message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class MarkInviteCallback extends ResultCallback {
    public final TaskDetailPresenter presenter;

    public MarkInviteCallback(TaskDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        List taskModels = (List) result;
        presenter.view.showMonth();
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
