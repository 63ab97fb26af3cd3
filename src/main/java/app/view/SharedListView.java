/*
 * Extends BaseView with callbacks for a SharedUserListModel, a SharedQrCodeModel, an empty state
 * and an int count.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.SharedUserListModel;

public interface SharedListView extends BaseView {

    void showSharedUserList(SharedUserListModel model);
    void showSharedQr(SharedQrCodeModel model);
    void showSharedEmpty();
    void showSharedCount(int count);

}
