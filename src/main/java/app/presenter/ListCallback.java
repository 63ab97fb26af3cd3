/*
 * Passes the raw list from an app update check to the SettingView through showAppUpdate. Errors
 * are ignored.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.SettingView;

import java.util.List;

public class ListCallback extends ResultCallback<List> {

    public final UserInfoPresenter presenter;

    public ListCallback(UserInfoPresenter userInfoPresenter) {
        presenter = userInfoPresenter;
    }

    @Override
    public void onSuccess(List model) {
        ((SettingView) presenter.view).showAppUpdate(model);
    }

    @Override
    public void showError(int pos, String msg) {
    }
}
