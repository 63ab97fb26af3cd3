/*
 * Callback for PullTaskPresenter requests whose success and error are both ignored.
 */
package app.presenter;

import app.net.observer.ResultCallback;

public class NoopCallback extends ResultCallback<Object> {

    public NoopCallback(PullTaskPresenter pullTaskPresenter) {
    }

    @Override
    public void showError(int pos, String msg) {
    }

    @Override
    public void onSuccess(Object model) {
    }
}
