/*
 * Callback typed with Object. On success, whatever the result, it tells the view to show its empty
 * recycle state; on failure it shows the message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

public class RecycleBinCallback extends ResultCallback<Object> {
    public final RecycleBinPresenter presenter;

    public RecycleBinCallback(RecycleBinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        presenter.view.showRecycleEmpty();
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
