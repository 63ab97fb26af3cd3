/*
 * View contract for settings: a login result, separate lists of personal, privacy and notification
 * settings, and a list of AppUpdateModel entries.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.model.SettingItemModel;

import java.util.List;

public interface SettingView extends BaseView {
    void showLogin(LoginModel loginModel);
    void showPersonalSettings(List<SettingItemModel> settings);
    void showPrivacySettings(List<SettingItemModel> settings);
    void showNotifySettings(List<SettingItemModel> notifyItems);

    void showAppUpdate(List<AppUpdateModel> appList);
}
