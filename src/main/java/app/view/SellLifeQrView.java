/*
 * Extends BaseView with callbacks that receive a SellLifeModel and a SharedQrCodeModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.selllife.SellLifeModel;

public interface SellLifeQrView extends BaseView {

    void showSellLifeInfo(SellLifeModel model);
    void showSellLifeQr(SharedQrCodeModel model);

}
