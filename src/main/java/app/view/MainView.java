/*
 * Extends BaseView with callbacks for readiness, a LoginModel result, logout, pulled data given
 * whole or with an int offset, an AppUpdateModel and a CheckProjectModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.CheckProjectModel;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.model.PullDatasModel;

public interface MainView extends BaseView {

    void onMainReady();
    void showLoginResult(LoginModel model);
    void onLogout();
    void showPullDatas(PullDatasModel model);

    void showPullDatasPage(PullDatasModel model, int offset);
    void showAppUpdate(AppUpdateModel model);
    void showProjectCheck(CheckProjectModel model);

}
