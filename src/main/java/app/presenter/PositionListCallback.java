package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareWithMeStatusView;

import java.util.List;

public class PositionListCallback extends ResultCallback<List> {

    public final UploadProjectPresenter presenter;

    public final int position;

    public PositionListCallback(UploadProjectPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    /**
     * The list is ignored; only the constructor's position reaches the view, which must be a
     * ShareWithMeStatusView.
     */
    @Override
    public void onSuccess(List result) {
        ((ShareWithMeStatusView) presenter.view).showShareCount(position);
    }

}
