package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TodoListView;

import com.rallarex.todolist.model.SharedQrCodeModel;

public class InboxSyncCallback extends ResultCallback<SharedQrCodeModel> {

    public final InboxPresenter presenter;

    public InboxSyncCallback(InboxPresenter inboxPresenter) {
        presenter = inboxPresenter;
    }

    /**
     * Any success triggers onTaskDeleted, whatever the model holds. A failure only toasts the
     * message.
     */
    @Override
    public void onSuccess(SharedQrCodeModel model) {
        ((TodoListView) presenter.view).onTaskDeleted();
    }

    @Override
    public void showError(int pos, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
