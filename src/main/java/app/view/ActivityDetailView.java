/*
 * Extends BaseView with two callbacks, for edit and add, each taking an ActivityModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.ActivityModel;

public interface ActivityDetailView extends BaseView {

    void showActivityEdit(ActivityModel model);
    void showActivityAdd(ActivityModel model);

}
