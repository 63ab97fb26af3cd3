package app.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareTaskModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.params.UpdateTaskParams;

import java.util.ArrayList;
import java.util.List;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.base.BasePresenter;
import app.util.CommonUtils;
import app.view.CalendarTaskView;

public class TaskDetailPresenter extends BasePresenter<CalendarTaskView> {
    public TodoApi api;
    /**
     * Reused by the methods here; it is created in the constructor and created again by
     * syncShareTasks if it has been set to null.
     */
    public Gson gson;

    public TaskDetailPresenter(TodoApi api) {
        this.api = api;
        this.gson = new Gson();
    }

    /**
     * Copies every listed field of task into TaskParams with opType as op_type and commits it; on
     * success the calendar loading indicator is hidden.
     */
    public void submitTaskOperation(String opType, PullTaskModel task) {
        TaskParams params = new TaskParams();
        params.uuid = task.getUuid();
        params.title = task.getTitle();
        params.project_uuid = task.getProject_uuid();
        params.op_type = opType;
        params.remark = task.getRemark();
        params.belong_date = task.getBelong_date();
        params.notice_time = task.getNotice_time();
        // String concatenation turns each flag into text, so a flag of 1 is sent as "1"; the same
        // applies to the other flags below.
        params.is_finish = "" + task.getIs_finish();
        params.is_mark = "" + task.getIs_mark();
        params.files = task.getFiles();
        // The child items travel as one JSON string rather than as a nested object.
        params.child = this.gson.toJson(task.getChild());
        params.location = task.getLocation();
        params.structured_location = task.getStructured_location();
        params.is_skip_holiday = "" + task.getIs_skip_holiday();
        params.is_skip_weekend = "" + task.getIs_skip_weekend();
        params.recurrence_rule = task.getRecurrence_rule();
        params.recurrence_end_date = task.getRecurrence_end_date();
        subscribe(this.api.commitTodo(params), new ResultCallback<SharedQrCodeModel>() {
            @Override // app.net.observer.ResultCallback
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            public void onSuccess(SharedQrCodeModel entity) {
                ((CalendarTaskView) TaskDetailPresenter.this.view).hideCalendarLoading();
            }
        });
    }

    /**
     * Sends only is_finish, uuid and belong_date; isCompany chooses the company finish endpoint
     * over the personal one, and a success makes no view call.
     */
    public void updateFinishState(String finishing, String uuid, String belong_date, boolean isCompany) {
        TaskParams params = new TaskParams();
        params.is_finish = finishing;
        params.uuid = uuid;
        params.belong_date = belong_date;
        ResultCallback<List<Object>> callback = new ResultCallback<List<Object>>() {
            @Override // app.net.observer.ResultCallback
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            public void onSuccess(List entity) {
            }
        };
        subscribe(isCompany ? this.api.finishCompanyTodoCommit(params) : this.api.finishTodoCommit(params), callback);
    }

    public void syncShareTasks(ShareTaskModel task, ShareTaskModel nextTask, final boolean isCompany) {
        // The field is public and could have been cleared, so a fresh Gson keeps the toJson calls
        // below from failing.
        if (this.gson == null) {
            this.gson = new Gson();
        }
        UpdateTaskParams params = new UpdateTaskParams();
        List<ShareTaskModel> tasks = new ArrayList<>();
        // A task whose belong_date is null or empty gets is_phone 0 before it is serialised; this
        // changes the caller's object as well.
        if (TextUtils.isEmpty(task.getBelong_date())) {
            task.setIs_phone(0);
        }
        tasks.add(task);
        // The list holds one or two tasks. For example, task plus a non-null nextTask with no date
        // gives two entries, and the second has is_phone 0.
        if (nextTask != null) {
            if (TextUtils.isEmpty(nextTask.getBelong_date())) {
                nextTask.setIs_phone(0);
            }
            tasks.add(nextTask);
        }
        params.uuid = task.getUuid();
        params.todos = this.gson.toJson(tasks);
        subscribe(isCompany ? this.api.commitCompanyRecurrence(params) : this.api.commitRecurrence(params), new ResultCallback<List<Object>>() {
            @Override // app.net.observer.ResultCallback
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            public void onSuccess(List entity) {
                TaskDetailPresenter.this.gson.toJson(entity);
                ((CalendarTaskView) TaskDetailPresenter.this.view).hideCalendarLoading();
            }
        });
    }

    /**
     * Loads the calendar list. The view is called only when the list is non-null and has at least
     * one item, so an empty reply makes no view call.
     */
    public void loadCalendars() {
        ResultCallback<CalendarProModel> callback = new ResultCallback<CalendarProModel>() {
            @Override // app.net.observer.ResultCallback
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            public void onSuccess(CalendarProModel entity) {
                List<CalendarProModel.CalsBean> cals = entity.getCals();
                if (cals != null && cals.size() > 0) {
                    ((CalendarTaskView) TaskDetailPresenter.this.view).showCalendarList(cals);
                }
            }
        };
        subscribe(this.api.getProCalsList(), callback);
    }

    /**
     * Sends uuid and is_finish to the share-finish endpoint; the other TaskParams fields keep
     * their defaults, and a success makes no view call.
     */
    public void updateTaskStatus(String uuid, String state) {
        TaskParams params = new TaskParams();
        params.uuid = uuid;
        params.is_finish = state;
        ResultCallback<List<Object>> callback = new ResultCallback<List<Object>>() {
            @Override // app.net.observer.ResultCallback
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            public void onSuccess(List entity) {
            }
        };
        subscribe(this.api.commitFinishShare(params), callback);
    }

    /**
     * Same request shape as updateTaskStatus but posted to the company share-finish endpoint; note
     * the arguments come as uuid first, then finishing.
     */
    public void updateTaskFinish(String uuid, String finishing) {
        TaskParams params = new TaskParams();
        params.uuid = uuid;
        params.is_finish = finishing;
        ResultCallback<List<Object>> callback = new ResultCallback<List<Object>>() {
            @Override // app.net.observer.ResultCallback
            public void showError(int code, String msg) {
                CommonUtils.showCenteredToast(msg);
            }

            public void onSuccess(List entity) {
            }
        };
        subscribe(this.api.commitCompanyFinishShare(params), callback);
    }
}
