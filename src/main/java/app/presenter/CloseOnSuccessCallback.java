/*
 * Reply handler for a RecycleBinPresenter request. A failure shows the error text as a centered
 * toast, and success hides the recycle-bin loading state. The presenter's view is read only when
 * success arrives and is cast to RecycleBinView.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.RecycleBinView;

public class CloseOnSuccessCallback extends ResultCallback<Object> {
    public final RecycleBinPresenter presenter;

    public CloseOnSuccessCallback(RecycleBinPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object o) {
        ((RecycleBinView) presenter.view).hideRecycleLoading();
    }
}
