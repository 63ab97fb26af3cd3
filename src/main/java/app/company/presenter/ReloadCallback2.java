package app.company.presenter;

import app.net.observer.ResultCallback;

import java.util.List;

/**
 * Reloads the view's data on both success and error. On success, onLoadingStarted is signalled
 * before the reload.
 */
public class ReloadCallback2 extends ResultCallback {
    public final TaskPresenter2 presenter;

    public ReloadCallback2(TaskPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errorCode,String e) {
        presenter.view.initData();
    }

    @Override
    public void onSuccess(Object res) {
        List<String> vos = (List<String>)res;
        presenter.view.onLoadingStarted();
        presenter.view.initData();
    }
}
