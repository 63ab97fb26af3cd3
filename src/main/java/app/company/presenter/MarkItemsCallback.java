package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

import app.company.view.ShareView;

/**
 * The field holds a ShareTaskPresenter, and its view must be a ShareView, or both paths
 * fail the cast.
 */
public class MarkItemsCallback extends ResultCallback {
    public final ShareTaskPresenter view;

    public MarkItemsCallback(ShareTaskPresenter presenter) {
        this.view = presenter;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        ((ShareView) this.view.view).onFail();
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast. The payload is passed on without any element type check.
        List list = (List) data;
        ((ShareView) this.view.view).showMarkItems(list);
    }
}
