/*
 * Passes a SharedQrCodeModel to the TaskGroupView of a TaskEditPresenter along with the showDialog
 * flag fixed at construction, so the caller that creates each callback decides the flag the view
 * receives. Failures only toast the message and make no call on the view.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TaskGroupView;
import com.rallarex.todolist.model.SharedQrCodeModel;

public class SharedQrCodeCallback extends ResultCallback {
    public final boolean showDialog;
    public final TaskEditPresenter presenter;

    public SharedQrCodeCallback(TaskEditPresenter presenter,boolean showDialog) {
        this.presenter = presenter;
        this.showDialog = showDialog;
    }

    @Override
    public void showError(int errorCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object result) {
        SharedQrCodeModel data = (SharedQrCodeModel) result;
        ((TaskGroupView) presenter.view).showShareQrCode(data,showDialog);
    }
}
