package app.presenter;

import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.TodoListView;

import com.rallarex.todolist.model.SharedQrCodeModel;

public class VoiceTaskRefreshCallback extends ResultCallback<SharedQrCodeModel> {

    public final InboxPresenter presenter;

    public VoiceTaskRefreshCallback(InboxPresenter inboxPresenter) {
        presenter = inboxPresenter;
    }

    /**
     * Any success triggers refreshList, whatever the model holds. A failure only toasts the
     * message.
     */
    @Override
    public void onSuccess(SharedQrCodeModel model) {
        ((TodoListView) presenter.view).refreshList();
    }

    @Override
    public void showError(int pos, String msg) {
        CommonUtils.showCenteredToast(msg);
    }
}
