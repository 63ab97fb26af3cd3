/*
 * Shows a successful list result on a TaskPresenter's view, cast to PullTaskListView, through
 * showVipPrices; a failure shows the server message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PullTaskListView;

import java.util.List;

public class PullListCallback extends ResultCallback<List> {

    public final TaskPresenter presenter;

    public PullListCallback(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List result) {
        ((PullTaskListView) presenter.view).showVipPrices(result);
    }

}
