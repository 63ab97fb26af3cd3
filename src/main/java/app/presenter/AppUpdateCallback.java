/*
 * Passes the result of an app-update check to the MainView of a DataPullPresenter.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.view.MainView;
import com.rallarex.todolist.model.AppUpdateModel;

public class AppUpdateCallback extends ResultCallback {

    public final DataPullPresenter presenter;

    public AppUpdateCallback(DataPullPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A failed check calls onMainReady instead of showing anything.
     */
    @Override
    public void showError(int errorCode, String msg) {
        ((MainView) presenter.view).onMainReady();
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateModel data = (AppUpdateModel) result;
        // The update prompt appears only for a non-null model that carries a version; otherwise no
        // view method is called, not even onMainReady.
        if (data != null && data.getVersion() != null) {
            ((MainView) presenter.view).showAppUpdate(data);
        }

    }
}
