/*
 * Shows a LoginModel on a ScheduleListPresenter's view, cast to AccountView, through showAccount
 * after a successful request; a failure shows the server message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.AccountView;
import com.rallarex.todolist.model.LoginModel;

public class WxAuthLoginCallback extends ResultCallback<LoginModel> {

    public final ScheduleListPresenter presenter;

    public WxAuthLoginCallback(ScheduleListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(LoginModel result) {
        ((AccountView) presenter.view).showAccount(result);
    }

}
