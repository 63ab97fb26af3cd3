package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TodoListView;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.List;

/**
 * On success, toasts the belong date of the item captured at construction, not anything taken from
 * the response. Errors show the returned message.
 */
public class InboxDateCallback extends ResultCallback {

    public final InboxItemModel inboxItem;
    public final InboxPresenter inboxPresenter;

    public InboxDateCallback(InboxPresenter inboxPresenter, InboxItemModel inboxItemModel) {
        this.inboxPresenter = inboxPresenter;
        this.inboxItem = inboxItemModel;
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;
        ((TodoListView) inboxPresenter.view).showToast(inboxItem.getBelongDate());
    }

    @Override
    public void showError(int errorCode, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
