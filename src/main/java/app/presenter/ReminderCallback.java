package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TodoListView;

import java.util.List;

/**
 * Success ignores the returned list and always shows the empty task state; an error only shows a
 * toast.
 */
public class ReminderCallback extends ResultCallback<List> {
    public final InboxPresenter presenter;

    public ReminderCallback(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(int code, String msg) {
        CommonUtils.showCenteredToast(msg);
    }

    @Override
    public void onSuccess(List data) {
        ((TodoListView) presenter.view).showTaskEmpty();
    }
}
