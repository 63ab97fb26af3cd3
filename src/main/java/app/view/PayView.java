/*
 * Extends BaseView with callbacks for a PayOrderModel detail, an empty state and a PullDatasModel
 * result.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.PullDatasModel;

public interface PayView extends BaseView {

    void showPayOrderDetail(PayOrderModel model);
    void showPayEmpty();
    void showPullResult(PullDatasModel model);

}
