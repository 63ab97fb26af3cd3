/*
 * View contract that receives a course's detail and a pay order.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.CourseDetailModel;
import com.rallarex.todolist.model.PayOrderModel;

public interface CourseDetailView extends BaseView {
    void showCourseDetail(CourseDetailModel detailModel);
    void showPayOrder(PayOrderModel payOrderModel);
}
