package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TodoListView;

import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.List;

public class CompanyInboxDateCallback extends ResultCallback<List<Object>> {

    public final InboxPresenter presenter;
    public final InboxItemModel inboxItem;

    public CompanyInboxDateCallback(InboxPresenter inboxPresenter, InboxItemModel inboxItem) {
        presenter = inboxPresenter;
        // Kept so the item's date can be read when the response arrives.
        this.inboxItem = inboxItem;
    }

    @Override
    public void onSuccess(List<Object> model) {
        ((TodoListView) presenter.view).showToast(inboxItem.getBelongDate());
    }

    @Override
    public void showError(int pos, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
