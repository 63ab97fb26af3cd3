/*
 * Delivers a loaded filter list to the view of the held presenter, despite the field being named
 * view. The response is cast to a raw List without checking its elements. Errors show as a toast.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import java.util.List;

public class FilterCallback extends ResultCallback {
    public final FilterListingPresenter view;

    public FilterCallback(FilterListingPresenter presenter) {
        this.view = presenter;
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        CommonUtils.showCenteredToast(errorMsg);
    }

    @Override
    public void onSuccess(Object data) {
        List list = (List) data;
        this.view.view.showFilterListings(list);
    }
}
