/*
 * Hands a PayOrderModel reply for TaskListPresenter2 to the CourseView's showCoursePay. On failure
 * the view receives nothing and no toast is shown.
 */
package app.presenter;

import com.rallarex.todolist.model.PayOrderModel;

import app.net.observer.ResultCallback;
import app.view.CourseView;

public class PayOrderCallback4 extends ResultCallback<PayOrderModel> {
    public final TaskListPresenter2 presenter;

    public PayOrderCallback4(TaskListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override // app.net.observer.ResultCallback
    public void onSuccess(PayOrderModel entity) {
        ((CourseView) this.presenter.view).showCoursePay(entity);
    }

    @Override // app.net.observer.ResultCallback
    public void showError(int code, String msg) {
    }
}
