/*
 * Extends BaseView with callbacks for an int count, a ShareWithMeAndTaskModel and a message
 * string.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.ShareWithMeAndTaskModel;

public interface ShareWithMeView extends BaseView {

    void showShareCount(int count);
    void showShareTask(ShareWithMeAndTaskModel model);
    void showShareMessage(String msg);

}
