/*
 * Extends BaseView with one callback that receives a list of CourseModel.
 */
package app.view;

import app.ui.base.BaseView;

import com.rallarex.todolist.model.CourseModel;

import java.util.List;

public interface CourseListView extends BaseView {

    void showCourseList(List<CourseModel> list);

}
