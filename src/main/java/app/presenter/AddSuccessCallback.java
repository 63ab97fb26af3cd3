/*
 * Handles a request whose list result is ignored. On success it shows a fixed centered toast, then
 * hides the share loading indicator on the presenter's view cast to ShareDetailView. On failure it
 * only toasts the server message and leaves that indicator visible.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ShareDetailView;

public class AddSuccessCallback extends ResultCallback<List> {

    public final OrderByPresenter presenter;

    public AddSuccessCallback(OrderByPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List list) {
        CommonUtils.showCenteredToast("添加成功");
        ((ShareDetailView) presenter.view).hideShareLoading();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }
}
