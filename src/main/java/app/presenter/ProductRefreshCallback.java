/*
 * Handles a list-returning request for the PhoneProductPresenter's ActivityOrderView. Success
 * ignores the list, shows the empty-order state and calls initData. Failure toasts the server
 * message, then calls initData, so the view is reinitialised either way.
 */
package app.presenter;

import java.util.List;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ActivityOrderView;

public class ProductRefreshCallback extends ResultCallback<List> {

    public final PhoneProductPresenter presenter;

    public ProductRefreshCallback(PhoneProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List list) {
        ((ActivityOrderView) presenter.view).showOrderEmpty();
        ((ActivityOrderView) presenter.view).initData();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
        ((ActivityOrderView) presenter.view).initData();
    }
}
