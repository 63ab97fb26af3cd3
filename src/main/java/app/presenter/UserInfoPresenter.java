package app.presenter;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.base.BasePresenter;
import app.view.SettingView;
import com.rallarex.todolist.model.LoginModel;

public class UserInfoPresenter extends BasePresenter<SettingView> {

    public TodoApi api;

    public UserInfoPresenter(TodoApi api) {
        this.api = api;
    }

    public void loadUserInfo() {
        // The inline callback casts the result to LoginModel and has an empty error handler, so a
        // failed request leaves the view unchanged.
        subscribe(api.getUserInfo(), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                LoginModel data = (LoginModel) result;
                view.showLogin(data);
            }

            @Override
            public void showError(int errorCode, String msg) {
            }
        });
    }
}
