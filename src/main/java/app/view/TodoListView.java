package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.ShareTaskListModel;

/**
 * A wide task-list contract. Marks, deletions and refreshes are reported through their own calls,
 * and onFail reports errors.
 */
public interface TodoListView extends BaseView {

    void onTaskAdded();
    void showSharedTaskList(ShareTaskListModel data);
    void showProgress(int progress);
    void onMarkChanged();
    void hideRefreshing();
    void showPullData(PullDatasModel data);
    void showToast(String msg);
    void showTaskEmpty();
    void showTaskTitle(String label_canonical_name);
    void onTaskDeleted();
    void onFail();
    void showTaskCount(int count);
    void onBatchSuccess();
    void refreshList();

}
