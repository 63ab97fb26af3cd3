/*
 * Extends BaseView with the same two model types as SellLifeQrView, under the method names
 * showSellLife and showSellQrCode.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.selllife.SellLifeModel;

/** View for sell-life data. */
public interface SellLifeView extends BaseView {

    void showSellLife(SellLifeModel model);
    void showSellQrCode(SharedQrCodeModel model);

}
