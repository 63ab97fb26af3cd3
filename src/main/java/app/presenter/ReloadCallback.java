package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TodoListView;

import java.util.List;

public class ReloadCallback extends ResultCallback {

    public final InboxPresenter presenter;

    public ReloadCallback(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;
        ((TodoListView) presenter.view).initData();
        ((TodoListView) presenter.view).hideRefreshing();
    }

    @Override
    public void showError(int errorCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
