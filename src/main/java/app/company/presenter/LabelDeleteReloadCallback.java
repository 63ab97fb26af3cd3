/*
 * Reloads the share presenter's view after a response: a failure calls view.initData directly, and
 * a success calls onLoadingStarted first and then initData.
 */
package app.company.presenter;

import app.net.observer.ResultCallback;

import java.util.List;

public class LabelDeleteReloadCallback extends ResultCallback {
    /**
     * Presenter whose view receives the reload calls.
     */
    public final ShareTaskPresenter presenter;

    public LabelDeleteReloadCallback(ShareTaskPresenter presenter) {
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
