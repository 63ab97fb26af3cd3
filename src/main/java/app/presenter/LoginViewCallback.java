package app.presenter;

import com.rallarex.todolist.model.LoginModel;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.AuthView;

/**
 * Delivers a registration response to the auth view. Failures toast the server message, and
 * success goes to showRegisterSuccess.
 */
public class LoginViewCallback extends ResultCallback<LoginModel> {
    public final BindWxPresenter presenter;

    public LoginViewCallback(BindWxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(LoginModel entity) {
        ((AuthView) this.presenter.view).showRegisterSuccess(entity);
    }
}
