/*
 * Reports a finished list request for one item position to an UploadProjectPresenter's view. The
 * position is fixed when the callback is built, so each position needs its own instance; an error
 * shows a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareWithMeStatusView;

import java.util.List;

public class PositionCallback extends ResultCallback<List> {

    public final UploadProjectPresenter presenter;

    /**
     * Handed back to the view unchanged; nothing here checks its range.
     */
    public final int position;

    public PositionCallback(UploadProjectPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    /**
     * The list is ignored; the constructor's position goes to showShareStatus on a
     * ShareWithMeStatusView.
     */
    @Override
    public void onSuccess(List result) {
        ((ShareWithMeStatusView) presenter.view).showShareStatus(position);
    }

}
