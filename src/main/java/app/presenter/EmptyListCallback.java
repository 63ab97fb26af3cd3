/*
 * Callback for list responses that ignores both success and error. It does not store the given
 * presenter.
 */
package app.presenter;

import app.net.observer.ResultCallback;

import java.util.List;

public class EmptyListCallback extends ResultCallback<List<Object>> {
    public EmptyListCallback(UserInfoPresenter userInfoPresenter) {
    }

    @Override
    public void onSuccess(List<Object> model) {
    }

    @Override
    public void showError(int pos, String msg) {
    }
}
