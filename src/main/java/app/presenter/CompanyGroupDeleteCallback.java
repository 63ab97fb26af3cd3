/*
 * Handles a request for the inbox presenter and keeps the UploadProjectParams that went with it,
 * so that on success the view's task title is refreshed from that params object's type.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.params.UploadProjectParams;

import java.util.List;

public class CompanyGroupDeleteCallback extends ResultCallback {
    public final InboxPresenter presenter;
    public final UploadProjectParams uploadParams;

    public CompanyGroupDeleteCallback(InboxPresenter presenter, UploadProjectParams uploadParams) {
        this.presenter = presenter;
        this.uploadParams = uploadParams;
    }

    @Override
    public void onSuccess(Object result) {
        List folderModels = (List) result;
        // The type is read when the response arrives, so it reflects the params object as it is at
        // that moment.
        presenter.view.showTaskTitle(uploadParams.type);
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
