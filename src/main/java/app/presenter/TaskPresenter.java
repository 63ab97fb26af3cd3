package app.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.model.ShareTaskModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.params.CommentParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.params.UpdateTaskParams;

import java.util.ArrayList;
import java.util.List;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.util.CommonUtils;
import app.view.PullTaskListView;
import app.base.BasePresenter;

public class TaskPresenter extends BasePresenter<PullTaskListView> {

    public TodoApi api;

    public TaskPresenter(TodoApi api) {
        this.api = api;
    }

    /**
     * Created on the first updateTask call and reused afterwards for both the request and the
     * response.
     */
    public Gson gson;

    public void postComment(String uuid, String to_uid, String comment) {
        CommentParams params = new CommentParams();
        params.uuid = uuid;
        params.to_uid = to_uid;
        params.content = comment;
        // Success calls showPullDone without reading the returned list.
        subscribe(api.commentTodo(params), new ResultCallback<List>() {
            @Override
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(List result) {
                view.showPullDone();
            }
        });
    }

    public void updateTaskState(String op_type, String uuid) {
        TaskParams params = new TaskParams();
        params.uuid = uuid;
        params.op_type = op_type;
        // The returned model is not read; hidePullLoading runs only when view is non-null.
        subscribe(api.commitCompanyTodo(params), new ResultCallback<SharedQrCodeModel>() {
            @Override
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(SharedQrCodeModel result) {
                if (view != null) {
                    view.hidePullLoading();
                }
            }
        });
    }

    public void updateTask(ShareTaskModel todo, ShareTaskModel second) {
        if (gson == null) {
            gson = new Gson();
        }
        UpdateTaskParams params = new UpdateTaskParams();
        List<ShareTaskModel> list = new ArrayList<>();
        // A task without a notice time goes out with is_phone 0, and the caller's object is
        // changed as well.
        if (TextUtils.isEmpty(todo.getNotice_time())) {
            todo.setIs_phone(0);
        }
        list.add(todo);
        if (second != null) {
            if (TextUtils.isEmpty(second.getNotice_time())) {
                second.setIs_phone(0);
            }
            list.add(second);
        } else {
            view.hideLoading();
        }
        params.uuid = todo.getUuid();
        params.todos = gson.toJson(list);
        subscribe(api.commitCompanyRecurrence(params), new ResultCallback<List>() {
            @Override
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
                if (second == null) {
                    view.initData();
                    view.showPullEmpty();
                }
            }

            @Override
            public void onSuccess(List result) {
                String json = gson.toJson(result);
                if (second == null) {
                    view.initData();
                    view.showPullEmpty();
                }
            }
        });
    }

    public void finishTask(String uuid, String is_finish) {
        TaskParams params = new TaskParams();
        params.uuid = uuid;
        params.is_finish = is_finish;
        // Only a failure is visible to the user; success has no view effect.
        subscribe(api.commitCompanyFinishShare(params), new ResultCallback<List>() {
            @Override
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            @Override
            public void onSuccess(List result) {

            }
        });
    }

}
