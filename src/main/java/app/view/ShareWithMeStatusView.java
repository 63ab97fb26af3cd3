/*
 * View contract for shared-with-me status: a count, an int action status, an error message and the
 * shared data.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.ShareWithMeAndTaskModel;

public interface ShareWithMeStatusView extends BaseView {
    void showShareCount(int count);
    void showShareStatus(int action);
    void showShareError(String msg);

    void showShareWithMe(ShareWithMeAndTaskModel shareWithMeAndTaskModel);
}
