/*
 * View contract that shows either a ShareListTaskModel or an empty state.
 */
package app.view;

import com.rallarex.todolist.model.ShareListTaskModel;

import app.ui.base.BaseView;

public interface ShareListView extends BaseView {
    void showShareListTask(ShareListTaskModel shareListTaskModel);
    void showShareListEmpty();
}
