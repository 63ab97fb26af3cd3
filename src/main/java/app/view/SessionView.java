/*
 * Extends BaseView with two LoginModel callbacks and signals for a ready session and an expired
 * session.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.LoginModel;

public interface SessionView extends BaseView {

    void showSessionLogin(LoginModel model);
    void showSessionInfo(LoginModel model);
    void onSessionReady();
    void onSessionExpired();

}
