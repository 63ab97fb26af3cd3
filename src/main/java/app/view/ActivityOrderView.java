/*
 * Extends BaseView with callbacks that show a PayOrderModel, an empty order state or an
 * ActivityModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.ActivityModel;
import com.rallarex.todolist.model.PayOrderModel;

public interface ActivityOrderView extends BaseView {

    void showPayOrder(PayOrderModel model);
    void showOrderEmpty();
    void showActivity(ActivityModel model);

}
