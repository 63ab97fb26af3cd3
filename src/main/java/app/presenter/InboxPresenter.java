package app.presenter;

import app.base.BasePresenter;
import app.net.observer.ResultCallback;
import app.network.TodoApi;
import app.util.CommonUtils;
import app.view.TodoListView;

import com.google.gson.Gson;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.List;

public class InboxPresenter extends BasePresenter<TodoListView> {

    public Gson gson;

    public List<BatchTaskParams> batchParams;

    public TodoApi api;

    public InboxPresenter(TodoApi todoApi) {
        api = todoApi;
    }

    // Toggles the mark flag of the item
    public void toggleMark(InboxItemModel inboxItem, boolean isOther) {
        TaskParams task = new TaskParams();
        task.uuid = inboxItem.getTodoId();
        // Flips the current flag and sends it as a string: a mark of 0 sends "1", and a mark of 1
        // sends "0".
        task.is_mark = "" + (1 - inboxItem.getIsMark());
        // isOther selects markCompanyInvite; otherwise markInvite is called. Success calls
        // onMarkChanged and failure toasts the message.
        subscribe(isOther ? api.markCompanyInvite(task) : api.markInvite(task), new ResultCallback<List<Object>>() {

            @Override
            public void showError(int pos, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(List<Object> model) {
                ((TodoListView) view).onMarkChanged();
            }
        });
    }
}
