/*
 * First step of a two-request chain. Only when this request succeeds does it start
 * getCompanyFilterList through the presenter, with a FilterCallback. Its own errors are dropped
 * silently, and the view is not told.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;

public class LoadFilterCallback extends ResultCallback {
    public final FilterListingPresenter presenter;

    public LoadFilterCallback(FilterListingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        FilterListingPresenter filterListingPresenter = this.presenter;
        filterListingPresenter.execute(filterListingPresenter.api.getCompanyFilterList(), new FilterCallback(filterListingPresenter));
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
    }
}
