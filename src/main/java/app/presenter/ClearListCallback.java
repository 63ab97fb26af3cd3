/*
 * Result callback for list responses that ignores both success and error. The presenter passed in
 * is not kept.
 */
package app.presenter;

import app.net.observer.ResultCallback;

import java.util.List;

public class ClearListCallback extends ResultCallback<List<Object>> {
    public ClearListCallback(DataPullPresenter dataPullPresenter) {
    }

    @Override
    public void onSuccess(List<Object> model) {
    }

    @Override
    public void showError(int pos, String msg) {
    }
}
