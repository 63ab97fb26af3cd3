/*
 * Presenter for a PullDataView that sends task requests through BasePresenter.execute and routes
 * each result to the view. Its two methods build request parameters, pick an endpoint and pass an
 * inline ResultCallback. The standalone callbacks in this package that take a TaskPresenter also
 * report into its view field.
 */
package app.company.presenter;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.base.BasePresenter;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.model.company.CompanyLevel1LabelModel;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.List;

import app.company.view.PullDataView;

public class TaskPresenter extends BasePresenter<PullDataView> {
    public Gson gson;
    public TodoApi api;
    public List<BatchTaskParams> batchParams;

    public TaskPresenter(TodoApi api) {
        this.api = api;
    }

    /**
     * Toggles a task's mark. is_mark is 1 minus the current value as a string: 0 becomes "1", and
     * 1 becomes "0". isCorporate picks the company endpoint over the personal one. On success the
     * view gets onMarked. On failure there is only a toast, and the view is not told.
     */
    public void markTask(FinishedModel item, boolean isCorporate) {
        TaskParams params = new TaskParams();
        params.uuid = item.getTaskId();
        params.is_mark = (1 - item.getIsMark()) + "";

        execute(isCorporate ? api.markCompanyInvite(params) : api.markInvite(params), new ResultCallback() {
            @Override
            public void showError(int errorCode, String errorMsg) {
                CommonUtils.showCenteredToast(errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                TaskPresenter.this.view.onMarked();
            }
        });
    }

    /**
     * Loads the company label detail for uuid. On failure it calls onFail before the toast. On
     * success it casts the data to CompanyLevel1LabelModel and shows it.
     */
    public void loadSharedTask(String uuid) {
        SharedParams params = new SharedParams();
        params.uuid = uuid;

        execute(api.getCompanyLabelDetail(params), new ResultCallback() {
            @Override
            public void showError(int errorCode, String errorMsg) {
                TaskPresenter.this.view.onFail();
                CommonUtils.showCenteredToast(errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                CompanyLevel1LabelModel model = (CompanyLevel1LabelModel) data;
                TaskPresenter.this.view.showLabelDetail(model);
            }
        });
    }

}
