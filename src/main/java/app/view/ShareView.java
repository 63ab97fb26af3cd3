/*
 * Extends BaseView with a success signal, a SharedQrCodeModel callback and a SharedUserListModel
 * callback.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.SharedUserListModel;

public interface ShareView extends BaseView {

    void showShareSuccess();
    void showShareQrCode(SharedQrCodeModel qrcodeModel);
    void showShareUsers(SharedUserListModel model);

}
