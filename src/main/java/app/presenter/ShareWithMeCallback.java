/*
 * Passes a ShareWithMeAndTaskModel to the ShareWithMeView's showShareTask for ProjectPresenter. A
 * failure shows the message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareWithMeView;

import com.rallarex.todolist.model.ShareWithMeAndTaskModel;

public class ShareWithMeCallback extends ResultCallback<ShareWithMeAndTaskModel> {

    public final ProjectPresenter presenter;

    public ShareWithMeCallback(ProjectPresenter projectPresenter) {
        presenter = projectPresenter;
    }

    @Override
    public void onSuccess(ShareWithMeAndTaskModel model) {
        ((ShareWithMeView) presenter.view).showShareTask(model);
    }

    @Override
    public void showError(int code, String message) {
        CommonUtils.showCenteredToast(message);
    }
}
