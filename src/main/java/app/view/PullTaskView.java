/*
 * Extends BaseView with one callback that receives a PullTaskModel to display.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.PullTaskModel;

public interface PullTaskView extends BaseView {

    void showPullTask(PullTaskModel model);

}
