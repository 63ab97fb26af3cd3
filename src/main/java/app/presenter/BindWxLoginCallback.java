/*
 * Routes a LoginModel reply for BindWxPresenter. A failure shows the message as a centered toast,
 * and a success hands the model to the AuthView's showLoginSuccess. LoginViewCallback has the same
 * shape but calls showRegisterSuccess.
 */
package app.presenter;

import com.rallarex.todolist.model.LoginModel;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.AuthView;

public class BindWxLoginCallback extends ResultCallback<LoginModel> {
    public final BindWxPresenter presenter;

    public BindWxLoginCallback(BindWxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(LoginModel entity) {
        ((AuthView) this.presenter.view).showLoginSuccess(entity);
    }
}
