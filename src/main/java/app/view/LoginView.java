/*
 * Extends BaseView with one callback that receives a LoginModel to display.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.LoginModel;

public interface LoginView extends BaseView {

    void showLogin(LoginModel model);

}
