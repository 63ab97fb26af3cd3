/*
 * Extends BaseView with callbacks for a CourseModel list, a PayOrderModel, an empty state, a
 * QuickSendProductModel and a SharedQrCodeModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.QuickSendProductModel;
import com.rallarex.todolist.model.SharedQrCodeModel;

import java.util.List;

public interface CourseShareView extends BaseView {

    void showCourseSchedule(List<CourseModel> list);
    void showCoursePayment(PayOrderModel model);
    void showCourseEmpty();
    void showCourseProduct(QuickSendProductModel model);
    void showCourseQr(SharedQrCodeModel model);

}
