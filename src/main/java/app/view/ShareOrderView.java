/*
 * Extends BaseView with eleven callbacks: three take a PayOrderModel, four take a
 * SharedQrCodeModel, one each takes a PullDatasModel or a CourseModel, and the rest are an
 * empty-state call and onOrderDone.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.SharedQrCodeModel;

public interface ShareOrderView extends BaseView {

    void showOrderPay(PayOrderModel model);
    void showOrderEmpty();
    void showOrderPull(PullDatasModel model);
    void showOrderCourse(CourseModel model);
    void showOrderStatus(PayOrderModel model);
    void showOrderQrCode(SharedQrCodeModel model);
    void showOrderRefund(PayOrderModel model);
    void showShareForOrder(SharedQrCodeModel model);

    void showShareQrForOrder(SharedQrCodeModel model);

    void showQrCodeForOrder(SharedQrCodeModel model);
    void onOrderDone();
}
