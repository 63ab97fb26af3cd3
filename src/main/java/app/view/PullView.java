/*
 * Extends BaseView with a PullDatasModel callback plus start and end signals.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.PullDatasModel;

public interface PullView extends BaseView {

    void showPullData(PullDatasModel model);
    void onPullStart();
    void onPullEnd();

}
