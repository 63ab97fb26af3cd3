/*
 * Extends BaseView with separate LoginModel callbacks for successful login and successful
 * registration.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.LoginModel;

public interface AuthView extends BaseView {

    void showLoginSuccess(LoginModel model);
    void showRegisterSuccess(LoginModel model);

}
