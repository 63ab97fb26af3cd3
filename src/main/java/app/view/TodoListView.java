package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.ShareTaskListModel;

/**
 * A wide task-list contract. Loading is shown and hidden through showLoading4 and hideLoading4,
 * and onFail reports errors.
 */
public interface TodoListView extends BaseView {

    void onTaskAdded();
    void showSharedTaskList(ShareTaskListModel data);
    void showProgress(int progress);
    void showLoading4();
    void hideLoading4();
    void showPullData(PullDatasModel data);
    void showToast(String msg);
    void showTaskEmpty();
    void showTaskTitle(String label_canonical_name);
    void onRefresh2();
    void onFail();
    void showTaskCount(int count);
    void onBatchSuccess();
    void refreshList();

}
