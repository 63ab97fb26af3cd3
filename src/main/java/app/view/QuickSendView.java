/*
 * Extends BaseView with callbacks that receive a QuickSendProductModel and a SharedQrCodeModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.QuickSendProductModel;
import com.rallarex.todolist.model.SharedQrCodeModel;

public interface QuickSendView extends BaseView {

    void showQuickSendProduct(QuickSendProductModel model);
    void showQuickSendQr(SharedQrCodeModel model);

}
