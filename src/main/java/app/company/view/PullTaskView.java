/*
 * Receives pulled tasks from both PullTaskCallback and PullTaskRetryCallback.
 */
package app.company.view;

import com.rallarex.todolist.model.PullTaskModel;

import java.util.List;

import app.ui.base.BaseView;

public interface PullTaskView extends BaseView {
    void showPullTasks(List<PullTaskModel> list);
}
