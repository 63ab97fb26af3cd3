/*
 * Passes a LoginModel to a GroupPresenter's view through showSessionInfo on success, or shows the
 * error message as a centered toast; the view is cast to SessionView.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.SessionView;
import com.rallarex.todolist.model.LoginModel;

public class LoginRefreshCallback extends ResultCallback<LoginModel> {

    public final GroupPresenter presenter;

    public LoginRefreshCallback(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(LoginModel result) {
        ((SessionView) presenter.view).showSessionInfo(result);
    }

}
