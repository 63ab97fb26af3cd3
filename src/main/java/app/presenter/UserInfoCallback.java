/*
 * Saves the user info from a LoginModel response to AppPrefs, then shows the login result on the
 * MainView of a DataPullPresenter; the error handler is empty.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.AppPrefs;
import app.view.MainView;
import com.rallarex.todolist.model.LoginModel;

public class UserInfoCallback extends ResultCallback {

    public final DataPullPresenter presenter;

    public UserInfoCallback(DataPullPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        LoginModel data = (LoginModel) result;
        // Saved before the view is told, so the stored info already holds the new values when
        // showLoginResult runs.
        AppPrefs.saveUserInfo(data.getUserinfo());
        ((MainView) presenter.view).showLoginResult(data);
    }

    @Override
    public void showError(int errorCode, String msg) {
    }
}
