/*
 * View contract for showing an ActivityModel either for editing or as detail.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.ActivityModel;

public interface ActivityView extends BaseView {
    void showActivityEdit(ActivityModel activityModel);
    void showActivityDetail(ActivityModel activityModel);
}
