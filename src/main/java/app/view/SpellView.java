/*
 * Extends BaseView with a SpellActivityModel callback and getPayOrderDatasSuccess, which receives
 * a PayOrderModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.SpellActivityModel;

public interface SpellView extends BaseView {

    void showSpellActivity(SpellActivityModel model);

    void getPayOrderDatasSuccess(PayOrderModel model);

}
