package app.company.presenter;

import app.company.view.ShareView;
import app.net.observer.ResultCallback;
import app.network.TodoApi;
import app.base.BasePresenter;
import app.util.CommonUtils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.ShareTaskListModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.params.BatchParams;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.ArrayList;
import java.util.List;

public class ShareTaskPresenter extends BasePresenter<ShareView> {

    /**
     * Produces every request this class executes; it is set by the constructor.
     */
    public TodoApi dataSource;
    /**
     * Created on the first batchUpdateTasks call and cleared at the start of each later call, so
     * each request serializes only that call's entry.
     */
    public List<BatchTaskParams> batchTodos;
    /**
     * Created lazily by batchUpdateTasks and reused by later calls.
     */
    public Gson gson;

    public ShareTaskPresenter(TodoApi dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Creates a task with a newly generated uuid. Every optional text field is sent as an empty
     * string and every flag as "0", so only the title, project, op_type, belong date and
     * recurrence rule come from the caller.
     */
    public void addTask(String op_type, String title, String project_uuid, boolean enterprise, String belong_date, String recurrence_rule) {

        TaskParams params = new TaskParams();
        params.uuid = CommonUtils.generateUuid();
        params.title = title;
        params.project_uuid = project_uuid;
        params.op_type = op_type;
        params.remark = "";
        params.belong_date = belong_date;
        params.notice_time = "";
        params.is_finish = "0";
        params.is_mark = "0";
        params.files = "";
        params.child = "";
        params.location = "";
        params.structured_location = "";
        params.is_skip_holiday = "0";
        params.is_skip_weekend = "0";
        params.recurrence_rule = recurrence_rule;
        params.recurrence_end_date = "";
        params.company_uids = "";

        // When enterprise is true the request goes to commitCompanyTodo, otherwise to commitTodo;
        // a success only calls view.onRefreshed.
        execute(enterprise ? dataSource.commitCompanyTodo(params) : dataSource.commitTodo(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                SharedQrCodeModel model = (SharedQrCodeModel)res;
                 view.onRefreshed();
            }
        });
    }

    /**
     * Sends only the item's id and belong date. inboxItem is final because the callback calls
     * getBelongDate again when the response arrives and passes that value to onDateSelected.
     */
    public void changeItemDate(final InboxItemModel inboxItem) {
        TaskParams params = new TaskParams();
        params.uuid = inboxItem.getTodoId();
        params.belong_date = inboxItem.getBelongDate();
        execute(dataSource.changeTodoDate(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                List<String> vos = (List<String>)res;
                view.onDateSelected(inboxItem.getBelongDate());
            }
        });
    }

    /**
     * Same request shape as changeItemDate, but through the company endpoint
     * changeCompanyTodoDate.
     */
    public void changeCompanyItemDate(final InboxItemModel inboxItem) {
        TaskParams params = new TaskParams();
        params.uuid = inboxItem.getTodoId();
        params.belong_date = inboxItem.getBelongDate();
        execute(dataSource.changeCompanyTodoDate(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                List<String> vos = (List<String>)res;
                view.onDateSelected(inboxItem.getBelongDate());
            }
        });
    }

    /**
     * hideLoading runs before the request is sent, not inside the callbacks.
     */
    public void completeInboxItem(InboxItemModel inboxItem) {
        view.hideLoading();
        TaskParams params = new TaskParams();
        // Increments the stored finish value instead of toggling it: getIsFinish 0 gives "1" and 1
        // gives "2".
        params.is_finish = (inboxItem.getIsFinish() + 1) +"";
        params.uuid = inboxItem.getTodoId();
        params.belong_date = inboxItem.getBelongDate();
        execute(dataSource.finishCompanyTodoCommit(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                List<String> vos = (List<String>)res;
                // On success, initData runs before onDataRefreshed; a failure only shows a toast
                // and leaves the list unchanged.
                view.initData();
                view.onDataRefreshed();
            }
        });
    }

    /**
     * Same steps as completeInboxItem, including the incremented is_finish, but the request goes
     * to finishTodoCommit.
     */
    public void completeRecurringItem(InboxItemModel inboxItem) {
        view.hideLoading();
        TaskParams params = new TaskParams();
        params.is_finish = (inboxItem.getIsFinish() + 1) + "";
        params.uuid = inboxItem.getTodoId();
        params.belong_date = inboxItem.getBelongDate();
        execute(dataSource.finishTodoCommit(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                List<String> vos = (List<String>)res;
                view.initData();
                view.onDataRefreshed();
            }
        });
    }

    public void toggleMark(final InboxItemModel inboxItem, boolean enterprise) {
        TaskParams params = new TaskParams();
        params.uuid = inboxItem.getTodoId();
        // 1 - mark flips 0 to 1 and 1 to 0; any other stored value, such as 2, would send -1.
        params.is_mark = (1 - inboxItem.getIsMark()) + "";
        // enterprise selects markCompanyInvite, otherwise markInvite; a success calls onMarked.
        execute(enterprise ? dataSource.markCompanyInvite(params) : dataSource.markInvite(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                List<String> vos = (List<String>)res;
                view.onMarked();
            }
        });
    }

    /**
     * dstUid is sent in the uuid field of OrderByParams; a success calls onSynced.
     */
    public void copyCompanyTask(final String dstUid) {
        OrderByParams params = new OrderByParams();
        params.uuid = dstUid;
        execute(dataSource.copyCompanyTodo(params), new ResultCallback() {

            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                List<String> vos = (List<String>)res;
                view.onSynced();
            }
        });
    }

    /**
     * Same as copyCompanyTask, but the call goes to duplicateCompanyTodo.
     */
    public void duplicateCompanyTask(final String dstUid) {
        OrderByParams params = new OrderByParams();
        params.uuid = dstUid;
        execute(dataSource.duplicateCompanyTodo(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                List<String> vos = (List<String>)res;
                view.onSynced();
            }
        });
    }

    /**
     * Sends only the item's id and op_type through the same commit endpoints that addTask uses,
     * chosen by enterprise; a success calls onQrCodeShared.
     */
    public void shareTask(String op_type,InboxItemModel inboxItem, boolean enterprise) {
        TaskParams params = new TaskParams();
        params.uuid = inboxItem.getTodoId();
        params.op_type = op_type;

        execute(enterprise ? dataSource.commitCompanyTodo(params) : dataSource.commitTodo(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                SharedQrCodeModel model = (SharedQrCodeModel)res;
                view.onQrCodeShared();
            }
        });
    }

    /**
     * Sends shareKey as the uuid to getCompanyLabelDetailProject. Unlike the other actions in this
     * class, a failure also calls onFail before the toast. A success hands the ShareTaskListModel
     * to showSharedTaskList.
     */
    public void loadSharedTask(String shareKey) {
        SharedParams params = new SharedParams();
        params.uuid = shareKey;
        execute(dataSource.getCompanyLabelDetailProject(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                view.onFail();
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                ShareTaskListModel model = (ShareTaskListModel)res;
                view.showSharedTaskList(model);
            }
        });
    }

    public void batchUpdateTasks(final String op_type, final String todo_uids_value, String target_project_uid){
        if (null == batchTodos) {
            batchTodos = new ArrayList<>();
        }
        // Clearing here keeps entries left from an earlier call out of this request.
        if( batchTodos.size() > 0){
            batchTodos.clear();
        }

        BatchTaskParams todoParams = new BatchTaskParams();
        todoParams.uuid = todo_uids_value;

        // If move operation, add target project uuid
        if(TextUtils.equals(op_type, "move") && !TextUtils.isEmpty(target_project_uid)){
            todoParams.project_uuid = target_project_uid;
        }
        batchTodos.add(todoParams);

        BatchParams params = new BatchParams();
        params.op_type = op_type;
        if (null == gson) {
            gson = new Gson();
        }
        params.todos = gson.toJson(batchTodos);

        // Always uses the company batch endpoint; a success calls onPullCompleted.
        execute(dataSource.commitCompanyTodoBatch(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                List<String> vos = (List<String>)res;
                view.onPullCompleted();
            }
        });
    }

    /**
     * Sends uuid and project_uuid to moveTodoToPerson and shows the returned PullDatasModel
     * through showPullDatas.
     */
    public void loadPullData(String uuid, String project_uuid) {
        TaskParams params = new TaskParams();
        params.uuid = uuid;
        params.project_uuid = project_uuid;

        execute(dataSource.moveTodoToPerson(params), new ResultCallback() {
            @Override
            public void showError(int errorCode,String e) {
                CommonUtils.showCenteredToast(e);
            }

            @Override
            public void onSuccess(Object res) {
                PullDatasModel model = (PullDatasModel)res;
                view.showPullDatas(model);
            }
        });
    }
}
