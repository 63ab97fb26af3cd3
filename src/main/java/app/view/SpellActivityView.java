/*
 * View contract that shows a SpellActivityModel and receives a PayOrderModel through
 * getPayOrderDatasSuccess.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.SpellActivityModel;

public interface SpellActivityView extends BaseView {
    void showSpellActivity(SpellActivityModel spellActivityModel);
    void getPayOrderDatasSuccess(PayOrderModel payOrderModel);
}
