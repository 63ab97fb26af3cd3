/*
 * Extends BaseView with a LoginModel display call and an account-change signal.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.LoginModel;

public interface AccountView extends BaseView {

    void showAccount(LoginModel model);
    void onAccountChanged();

}
