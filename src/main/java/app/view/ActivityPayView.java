/*
 * Extends BaseView with one PayOrderModel result callback and two ActivityModel callbacks, one for
 * a detail and one for a list.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.ActivityModel;
import com.rallarex.todolist.model.PayOrderModel;

public interface ActivityPayView extends BaseView {

    void showPayResult(PayOrderModel model);
    void showActivityDetail(ActivityModel model);
    void showActivityList(ActivityModel model);

}
