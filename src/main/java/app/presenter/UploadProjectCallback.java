package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareWithMeStatusView;
import com.rallarex.todolist.params.UploadProjectParams;

import java.util.List;

public class UploadProjectCallback extends ResultCallback<List> {

    public final UploadProjectPresenter presenter;

    public final UploadProjectParams params;

    public UploadProjectCallback(UploadProjectPresenter presenter, UploadProjectParams params) {
        this.presenter = presenter;
        this.params = params;
    }

    /**
     * Errors only toast; the view is not called.
     */
    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    /**
     * The returned list is ignored; only the request's type is passed to the view, which must be a
     * ShareWithMeStatusView.
     */
    @Override
    public void onSuccess(List result) {
        ((ShareWithMeStatusView) presenter.view).showShareError(params.type);
    }

}
