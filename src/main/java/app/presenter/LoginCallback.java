/*
 * Completes an action for the ActionView of a LoginPresenter. Success calls onDone and then
 * initData, while failure calls only initData, so the view is refreshed either way but told of
 * completion only on success.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.ActionView;
import com.rallarex.todolist.model.LoginModel;

public class LoginCallback extends ResultCallback {

    public final LoginPresenter presenter;

    public LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode, String msg) {
        ((ActionView) presenter.view).initData();
    }

    @Override
    public void onSuccess(Object result) {
        LoginModel data = (LoginModel) result;
        ((ActionView) presenter.view).onDone();
        ((ActionView) presenter.view).initData();
    }
}
