/*
 * For a SharedProjectPresenter: success passes the List to showPullTasks; failure calls onFail on
 * the view before toasting the message, so the view learns of errors too.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import java.util.List;

public class TodoNoticeListCallback extends ResultCallback<List> {
    public final SharedProjectPresenter presenter;

    public TodoNoticeListCallback(SharedProjectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        presenter.view.onFail();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.showPullTasks(data);
    }
}
