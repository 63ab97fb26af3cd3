/*
 * Relays a list request's outcome to a ScheduleListPresenter's view. A failure shows the server
 * message as a centered toast, and a success tells the view the account changed.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.AccountView;

import java.util.List;

public class AccountChangedCallback extends ResultCallback<List> {

    public final ScheduleListPresenter presenter;

    public AccountChangedCallback(ScheduleListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    /**
     * The returned list is not read, and the presenter's view is cast to AccountView, so it must
     * implement that interface.
     */
    @Override
    public void onSuccess(List result) {
        ((AccountView) presenter.view).onAccountChanged();
    }

}
