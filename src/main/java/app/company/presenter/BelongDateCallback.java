/*
 * Result handler for a request on one task. On success it reports the model's belong date to the
 * presenter's view, reading the date from the model rather than from the response. On error it
 * shows the message as a toast.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.ui.home.model.FinishedModel;

public class BelongDateCallback extends ResultCallback {
    public final TaskPresenter presenter;
    public final FinishedModel model;

    public BelongDateCallback(TaskPresenter presenter, FinishedModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        this.presenter.view.onDateSelected(this.model.getBelongDate());
    }
}
