/*
 * Passes a CheckProjectModel result straight to the MainView through showProjectCheck. Errors end
 * in an empty showError, so a failed check leaves the view unchanged.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.MainView;

import com.rallarex.todolist.model.CheckProjectModel;

public class CheckProjectCallback extends ResultCallback<CheckProjectModel> {

    public final DataPullPresenter presenter;

    public CheckProjectCallback(DataPullPresenter dataPullPresenter) {
        presenter = dataPullPresenter;
    }

    @Override
    public void onSuccess(CheckProjectModel model) {
        ((MainView) presenter.view).showProjectCheck(model);
    }

    @Override
    public void showError(int pos, String msg) {
    }
}
