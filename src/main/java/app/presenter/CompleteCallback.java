/*
 * Reports the result of a RecycleBinPresenter request with an untyped payload. Only success hides
 * the recycle loading indicator; an error just shows the message as a centred toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.RecycleBinView;

public class CompleteCallback extends ResultCallback<Object> {
    public final RecycleBinPresenter presenter;

    public CompleteCallback(RecycleBinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(Object data) {
        ((RecycleBinView) presenter.view).hideRecycleLoading();
    }
}
