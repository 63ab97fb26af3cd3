/*
 * Fetches course details and creates course payment orders for a CourseDetailView. Each call
 * builds a CourseParams and subscribes an inline callback that passes the model to the view.
 * Errors are ignored in both methods, so a failed request leaves the view as it was.
 */
package app.presenter;

import app.base.BasePresenter;
import app.net.observer.ResultCallback;
import app.network.TodoApi;
import app.view.CourseDetailView;

import com.rallarex.todolist.model.CourseDetailModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.CourseParams;

public class CoursePresenter extends BasePresenter<CourseDetailView> {

    public TodoApi api;

    public CoursePresenter(TodoApi todoApi) {
        api = todoApi;
    }

    public void loadCourseDetail(String quote_id) {
        CourseParams pageParams = new CourseParams();
        // The incoming quote_id is sent in the course_id field of the request.
        pageParams.course_id = quote_id;
        subscribe(api.getMomentListByCourse(pageParams), new ResultCallback<CourseDetailModel>() {
            @Override
            public void onSuccess(CourseDetailModel model) {
                ((CourseDetailView) view).showCourseDetail(model);
            }

            @Override
            public void showError(int pos, String msg) {
            }
        });
    }

    public void loadCoursePayOrder(String course_id) {
        CourseParams changeParams = new CourseParams();
        // Unlike loadCourseDetail, the course id goes into the params' id field, not course_id.
        changeParams.id = course_id;
        subscribe(api.createCourseOrder(changeParams), new ResultCallback<PayOrderModel>() {
            @Override
            public void onSuccess(PayOrderModel model) {
                ((CourseDetailView) view).showPayOrder(model);
            }

            @Override
            public void showError(int pos, String msg) {
            }
        });
    }
}
