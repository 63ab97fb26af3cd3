/*
 * For a PhonePresenter: success ignores the List and calls showCdkeyEmpty, then initData; failure
 * calls initData, then toasts the message, so initData runs on either outcome.
 */
package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import java.util.List;

public class TaskListCallback2 extends ResultCallback<List> {
    public final PhonePresenter presenter;

    public TaskListCallback2(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int errCode, String msg) {
        presenter.view.initData();
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.showCdkeyEmpty();
        presenter.view.initData();
    }
}
