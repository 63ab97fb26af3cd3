/*
 * Keeps the UploadProjectParams sent in a project request so that, on success, its type field can
 * be passed to showShareMessage on the ShareWithMeView. The returned list is ignored. Failure only
 * toasts the server message.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareWithMeView;

import com.rallarex.todolist.params.UploadProjectParams;

public class ProjectDeleteCallback extends ResultCallback<List> {

    public final ProjectPresenter presenter;
    public final UploadProjectParams params;

    public ProjectDeleteCallback(ProjectPresenter presenter, UploadProjectParams params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onSuccess(List list) {
        ((ShareWithMeView) presenter.view).showShareMessage(params.type);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
