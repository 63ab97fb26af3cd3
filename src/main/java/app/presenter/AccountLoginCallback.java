/*
 * Routes the outcome of a login request to the presenter's view. A successful result is cast to
 * LoginModel and shown through showLogin; an error only shows its message as a centered toast.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;

import com.rallarex.todolist.model.LoginModel;

public class AccountLoginCallback extends ResultCallback {
    public final AccountLoginPresenter presenter;

    public AccountLoginCallback(AccountLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        LoginModel loginModel = (LoginModel) result;
        presenter.view.showLogin(loginModel);
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

}
