package app.presenter;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.base.BasePresenter;
import app.util.CommonUtils;
import app.view.PullView;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.params.TaskParams;

import java.util.List;

public class TaskListPresenter extends BasePresenter<PullView> {

    public TodoApi api;
    public OrderByParams orderParams;

    public TaskListPresenter(TodoApi todoApi) {
        this.api = todoApi;
    }

    public void pullDatas(String uuid) {
        // Reused across calls; only uuid is replaced each time.
        if (orderParams == null) {
            orderParams = new OrderByParams();
        }
        // The loading indicator is hidden before the request is sent rather than when it returns.
        view.hideLoading();
        orderParams.uuid = uuid;
        subscribe(api.copyProject(orderParams), new ResultCallback() {
            @Override
            public void showError(int errorCode, String msg) {
                // initData runs on both paths: before the toast on failure, and after the data is
                // shown on success.
                view.initData();
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(Object result) {
                PullDatasModel data = (PullDatasModel) result;
                view.showPullData(data);
                view.initData();
            }
        });
    }

   public void loadTasks(String projectId, String belongsId){
        TaskParams taskParams = new TaskParams();
        // projectId goes into uuid and belongsId into project_uuid; loadTaskItems maps them the
        // same way.
        taskParams.uuid = projectId;
        taskParams.project_uuid = belongsId;
        subscribe(api.addTodoToCompany(taskParams), new ResultCallback() {
            @Override
            public void showError(int errorCode, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(Object result) {
                List data = (List) result;
                // The returned list is not handed on; success only signals onPullStart.
                view.onPullStart();
            }
        });
   }

    public void loadTaskItems(String projectId, String belongsId){

        TaskParams taskParams = new TaskParams();
        taskParams.uuid = projectId;
        taskParams.project_uuid = belongsId;
        subscribe(api.addTodoToShare(taskParams)
        , new ResultCallback() {
            @Override
            public void showError(int errorCode, String msg) {
                // Failure only toasts, so neither onPullStart nor onPullEnd is called.
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(Object result) {
                List data = (List) result;
                view.onPullEnd();
            }
        });
    }
}
