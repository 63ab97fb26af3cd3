/*
 * Extends BaseView with callbacks for a CourseModel list, a MomentCourseModel list and a
 * PayOrderModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.model.MomentCourseModel;
import com.rallarex.todolist.model.PayOrderModel;

import java.util.List;

public interface CourseView extends BaseView {

    void showCourses(List<CourseModel> list);
    void showMomentCourses(List<MomentCourseModel> list);
    void showCoursePay(PayOrderModel model);

}
