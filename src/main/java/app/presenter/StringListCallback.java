/*
 * On success, shows the tag given at construction through the CalendarPresenter's ErrorView and
 * ignores the returned list; on failure, shows the server message as a centered toast instead.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.ErrorView;

import java.util.List;

public class StringListCallback extends ResultCallback<List> {

    public final CalendarPresenter presenter;

    public final String tag;

    public StringListCallback(CalendarPresenter presenter, String tag) {
        this.presenter = presenter;
        this.tag = tag;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List result) {
        ((ErrorView) presenter.view).showErrorMessage(tag);
    }

}
