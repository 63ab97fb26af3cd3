package app.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Switch;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.params.UpdateTaskParams;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.base.BasePresenter;
import app.common.DatePickerView;
import app.common.TimePickerDialog;
import app.ui.dialog.ActionSheetDialog;
import app.ui.dialog.GroupChooseItemDialog;
import app.ui.dialog.GroupListPresenter;
import ui.timepicker.ContactsHost;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.view.TaskGroupView;

public class TaskEditPresenter extends BasePresenter<TaskGroupView> {
    /**
     * Id registered with the WeChat SDK in the constructor.
     */
    private static final String WX_API_ID = "YOUR_WECHAT_APP_ID";

    public final TodoApi api;
    /**
     * SDK handle created and registered in the constructor; payWithWechat sends its payment
     * requests through it.
     */
    public final IWXAPI wxApi;
    public DatePickerView datePickerDialog;
    /**
     * Chosen reminder time, or null for none. getNoticeTimeMillis maps null to 0, and clearNotice
     * resets it.
     */
    public Date noticeTime;
    /**
     * Set from the reminder dialog's switch; when true, the builders write the phone flag as 1.
     */
    public boolean isPhoneTask;

    /**
     * Used as the task's project whenever selectedGroup is null or has an empty id, so it must be
     * set before buildPullTask or buildTodoEntity run.
     */
    public GroupItem defaultGroup;
    /**
     * A company group here sends uploadTodo to the server and makes uploadTodos do nothing.
     */
    public GroupItem selectedGroup;
    public GroupListPresenter groupPickerDialog;

    /**
     * Belong date text in the pickers' display pattern, with date and time separated by one space.
     * Null or empty means no date.
     */
    public String belongDate;
    public TimePickerDialog repeatDialog;
    public ContactsHost reminderDialog;
    public final Gson gson;
    public ActionSheetDialog clipDialog;
    public DBSelectTool selectTool;
    public DBAddTool addTool;
    public DBUpdateTool updateTool;
    /**
     * Last count from loadVipPrice, kept so that a reminder dialog created later still receives it
     * in showReminderDialog.
     */
    public int vipCount;
    public boolean isPending;
    public GroupChooseItemDialog chooseItemDialog;

    /**
     * Registers the SDK id and creates the database tools with the application context; no view is
     * touched here.
     */
    public TaskEditPresenter(TodoApi api) {
        wxApi = WXAPIFactory.createWXAPI(MyApplication.instance, WX_API_ID, false);
        wxApi.registerApp(WX_API_ID);
        gson = new Gson();
        this.api = api;
        addTool = new DBAddTool(MyApplication.instance);
        selectTool = new DBSelectTool(MyApplication.instance);
        updateTool = new DBUpdateTool(MyApplication.instance);
    }

    @SuppressLint("CheckResult")
    public void uploadTodo(TodoEntity todo, String companyId, ArrayList<TodoEntity> childTodoLists, ArrayList<TodoLabelEntity> todoLabelLists, boolean isCopy) {
        if (selectedGroup != null && selectedGroup.isCompany()) {
            PullTaskModel pullTaskModel = new PullTaskModel();
            pullTaskModel.setUuid(todo.getTodoId());
            pullTaskModel.setTitle(todo.getTodoTitle());
            pullTaskModel.setRemark(todo.getRemark());
            pullTaskModel.setProject_uuid(todo.getListingId());
            pullTaskModel.setP_uuid(todo.getParentId());
            pullTaskModel.setBelong_date(todo.getBelongDate());
            pullTaskModel.setStructured_location(todo.getStructuredLocation());
            pullTaskModel.setLocation(todo.getLocation());
            pullTaskModel.setNotice_time(todo.getNoticeTime());
            pullTaskModel.setIs_finish(todo.getIsFinish());
            pullTaskModel.setIs_mark(todo.getIsMark());
            pullTaskModel.setFiles(todo.getFiles());
            if (childTodoLists != null) {
                // The child and label lists live in CommonUtils and are shared. Each call creates
                // them on first use and empties them before refilling, so they hold only this
                // call's entries.
                if (CommonUtils.pullTasks == null) {
                    CommonUtils.pullTasks = new ArrayList<>();
                }
                if (CommonUtils.pullTasks.size() > 0) {
                    CommonUtils.pullTasks.clear();
                }
                // Each child carries only its id, title, parent id, finish flag and the two
                // timestamps.
                for (TodoEntity childTodoList : childTodoLists) {
                    PullTaskModel childModel = new PullTaskModel();
                    childModel.setUuid(childTodoList.getTodoId());
                    childModel.setTitle(childTodoList.getTodoTitle());
                    childModel.setP_uuid(childTodoList.getParentId());
                    childModel.setIs_finish(childTodoList.getIsFinish());
                    childModel.setCreate_time(childTodoList.getCreateTime());
                    childModel.setUpdate_time(childTodoList.getUpdateTime());
                    CommonUtils.pullTasks.add(childModel);
                }
                pullTaskModel.setChild(CommonUtils.pullTasks);
            }
            if (todoLabelLists != null) {
                if (CommonUtils.pullTaskLabels == null) {
                    CommonUtils.pullTaskLabels = new ArrayList<>();
                }
                if (CommonUtils.pullTaskLabels.size() > 0) {
                    CommonUtils.pullTaskLabels.clear();
                }
                for (TodoLabelEntity todoLabelList : todoLabelLists) {
                    PullTaskLabelModel pullTaskLabelModel = new PullTaskLabelModel();
                    pullTaskLabelModel.setTodo_uuid(todoLabelList.getTodoId());
                    pullTaskLabelModel.setLabel_uuid(todoLabelList.getLabelId());
                    CommonUtils.pullTaskLabels.add(pullTaskLabelModel);
                }
                pullTaskModel.setLabels(CommonUtils.pullTaskLabels);
            }
            pullTaskModel.setCreate_time(todo.getCreateTime());
            pullTaskModel.setRecurrence_rule(todo.getRecurrenceRule());
            pullTaskModel.setRecurrence_end_date(todo.getRecurrenceEndDate());
            pullTaskModel.setIs_skip_holiday(todo.getIsSkipHoliday());
            pullTaskModel.setIs_skip_weekend(todo.getIsSkipWeekend());
            pullTaskModel.setRecurrence_next_type(todo.getRecurrence_next_type());
            pullTaskModel.setAt_uids(todo.getAtUids());
            pullTaskModel.setPlan_tomato(todo.getPlan_tomato());
            pullTaskModel.setTomato_second(todo.getTomato_second());
            pullTaskModel.setFinish_tomato(todo.getFinish_tomato());

            // The company id is sent as company_uids, and SharedQrCodeCallback receives the isCopy
            // flag.
            TaskParams params = toTaskParams(pullTaskModel, "add", companyId);
            subscribe(api.commitCompanyTodo(params), new SharedQrCodeCallback(this, isCopy));
            return;
        }
        // Errors from the emitter appear as a toast with the exception message; completion does
        // nothing.
        subscribe(Observable.create(new AddTaskEmitter(this, todo, childTodoLists, todoLabelLists, companyId, isCopy)), new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSelect) {
                ArrayList<TodoEntity> todoEntities = new ArrayList<>();
                todoEntities.add(todo);
                sendTodoIds(todoEntities, isSelect);
            }

            @Override
            public void onError(Throwable e) {
                CommonUtils.showCenteredToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Converts a prepared model with the caller's op type and company id. sharedDesktop picks the
     * company endpoint over the personal one. On success, the returned QR code model goes to the
     * view together with isShare.
     */
    public void shareTask(String op_type, String company_uuid, PullTaskModel pullTaskModel, boolean sharedDesktop, boolean isShare) {
        TaskParams params = toTaskParams(pullTaskModel, op_type, company_uuid);
        subscribe(sharedDesktop ? api.commitCompanyTodo(params) : api.commitTodo(params), new ResultCallback<SharedQrCodeModel>() {
            @Override
            public void showError(int code, String errorMsg) {
                CommonUtils.showCenteredToast(errorMsg);
            }

            @Override
            public void onSuccess(SharedQrCodeModel sharedQrCodeModel) {
                view.showShareQrCode(sharedQrCodeModel, isShare);
            }
        });

    }

    /**
     * Saves several tasks through TaskCopySubscriber, then passes the whole list to sendTodoIds.
     * When the selected group is a company group, nothing is saved or reported.
     */
    public void uploadTodos(List<TodoEntity> todos) {
        if (selectedGroup == null || !selectedGroup.isCompany()) {
            subscribe(Observable.create(new TaskCopySubscriber(this, todos)), new DisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean isFinish) {
                    sendTodoIds(todos, isFinish);
                }

                @Override
                public void onError(Throwable e) {
                    CommonUtils.showCenteredToast(e.getMessage());
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    public void updateTasks(List<PullTaskModel> pullTaskModels, boolean sharedDesktop) {
        view.hideLoading();
        ArrayList<TaskParams> taskParamsList = new ArrayList<>();
        for (int i = 0; i < pullTaskModels.size(); i++) {
            TaskParams taskParams = toTaskParams(pullTaskModels.get(i), "add", "");
            taskParamsList.add(taskParams);
        }
        UpdateTaskParams updateTaskParams = new UpdateTaskParams();
        updateTaskParams.todos = new Gson().toJson(taskParamsList);
        subscribe(sharedDesktop ? api.commitCompanyRecurrenceNew(updateTaskParams) : api.commitRecurrenceNew(updateTaskParams), new ResultCallback<List>() {
            @Override
            public void showError(int code, String errorMsg) {
                CommonUtils.showCenteredToast(errorMsg);
                view.initData();
            }

            @Override
            public void onSuccess(List list) {
                view.showShareQrCode(null, false);
                view.initData();
            }
        });
    }

    /**
     * Removes the reminder, including the phone flag, so records built afterwards carry no
     * reminder.
     */
    public void clearNotice() {
        isPhoneTask = false;
        noticeTime = null;
        view.hideGroupLoading();
    }

    /**
     * Uses an empty string rather than null, which the isEmpty checks elsewhere treat as no date.
     * showDateDialog wires this method in as the picker's reset action.
     */
    public void clearBelongDate() {
        belongDate = "";
        view.showGroupDialog();
    }

    public final void sendTodoIds(List<TodoEntity> todos, Boolean isSelect) {
        if (todos != null && todos.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < todos.size(); i++) {
                // The separator is added before every id except the first, so there is no leading
                // or trailing comma.
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(todos.get(i).getTodoId());
            }
            String id = todos.get(0).getListingId();
            subscribe(Observable.create(new OrderSettingUpdateTask(this, id, ids, isSelect)), new DisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    view.setGroupSelected(aBoolean);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Builds the server-side model from the editor state and the given fields. An empty title
     * shows a toast and returns null, so callers must check for null. The project is the selected
     * group when it has an id, and defaultGroup otherwise. notice_time is set only when a reminder
     * exists. Without a recurrence rule, the rule is empty and both skip flags are 0.
     */
    public PullTaskModel buildPullTask(String todoId, String title, String remark, boolean isFinish, String recurrence_rule, int is_skip_holiday, int is_skip_weekend, long recurrence_end_date) {
        PullTaskModel pullTaskModel = new PullTaskModel();
        pullTaskModel.setUuid(todoId);
        pullTaskModel.setIs_mark(0);
        if (this.isPhoneTask) {
            pullTaskModel.setIs_phone(1);
        }
        if (TextUtils.isEmpty(title)) {
            CommonUtils.showCenteredToast(view.getContext().getString(R.string.character18));
            return null;
        }
        pullTaskModel.setTitle(title);
        pullTaskModel.setRemark(remark);
        pullTaskModel.setIs_finish(isFinish ? 1 : 0);
        pullTaskModel.setP_uuid("");
        // Creation time is taken from the current clock, not from the caller.
        String format = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        pullTaskModel.setCreate_time(format);
        if (this.selectedGroup != null && !TextUtils.isEmpty(this.selectedGroup.getId())) {
            pullTaskModel.setProject_uuid(this.selectedGroup.getId());
        } else {
            pullTaskModel.setProject_uuid(defaultGroup.getId());
        }

        if (!TextUtils.isEmpty(this.belongDate)) {
            // Parses the display text and reformats it into the yyyy-MM-dd HH:mm form that the
            // model carries.
            long belongDateMillis = DateUtils.getInstance().parseMillis(this.belongDate, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
            pullTaskModel.setBelong_date(DateUtils.getInstance().formatMillis(belongDateMillis, "yyyy-MM-dd HH:mm"));
        }
        if (this.noticeTime != null) {
            pullTaskModel.setNotice_time(DateUtils.getInstance().formatDate(this.noticeTime, "yyyy-MM-dd HH:mm:ss"));
        }
        if (!TextUtils.isEmpty(recurrence_rule)) {
            pullTaskModel.setRecurrence_rule(recurrence_rule);
            pullTaskModel.setIs_skip_holiday(is_skip_holiday);
            pullTaskModel.setIs_skip_weekend(is_skip_weekend);
        } else {
            pullTaskModel.setRecurrence_rule("");
            pullTaskModel.setIs_skip_holiday(0);
            pullTaskModel.setIs_skip_weekend(0);
        }
        // The time of day for the recurrence end comes from belongDate. Splitting on the space
        // gives date and time, and only a two-part result contributes " HH:mm".
        String[] split = null;
        if (!TextUtils.isEmpty(belongDate)) {
            split = belongDate.split(" ");
        }
        StringBuilder cLOCK = new StringBuilder();
        if (split != null && split.length == 2) {
            cLOCK.append(" ").append(split[1]);
        }

        // Reset to empty first, so an end date of 0 or less is sent as an empty string. Example:
        // an end date on some day with belongDate ending in 09:30 gives that day as yyyy-MM-dd
        // followed by " 09:30"; with no belongDate, only yyyy-MM-dd is written.
        pullTaskModel.setRecurrence_end_date("");
        if (recurrence_end_date > 0) {
            String dateText = DateUtils.getInstance().formatDate(new Date(recurrence_end_date), "yyyy-MM-dd") + cLOCK.toString();
            if (!TextUtils.isEmpty(dateText)) {
                pullTaskModel.setRecurrence_end_date(dateText);
            }
        }
        return pullTaskModel;
    }

    /**
     * Local counterpart of buildPullTask, with the same null-on-empty-title rule and the same
     * group choice. The differences are these: the phone flag is written as 0 or 1 even when the
     * title check fails, the update time is also stamped with now, and the notice time becomes an
     * empty string when there is no reminder.
     */
    public TodoEntity buildTodoEntity(String todoId, String title, String remark, boolean isFinish, String recurrence_rule, int is_skip_holiday, int is_skip_weekend, long recurrence_end_date) {
        TodoEntity todoEntity = new TodoEntity();
        todoEntity.setTodoId(todoId);
        todoEntity.setIsMark(0);
        todoEntity.setIsPhone(0);
        if (this.isPhoneTask) {
            todoEntity.setIsPhone(1);
        }
        if (TextUtils.isEmpty(title)) {
            CommonUtils.showCenteredToast(view.getContext().getString(R.string.character18));
            return null;
        }
        todoEntity.setTodoTitle(title);
        todoEntity.setRemark(remark);
        todoEntity.setIsFinish(isFinish ? 1 : 0);
        todoEntity.setParentId("");
        String format = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        todoEntity.setCreateTime(format);
        todoEntity.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        if (this.selectedGroup != null && !TextUtils.isEmpty(this.selectedGroup.getId())) {
            todoEntity.setListingId(this.selectedGroup.getId());
        } else {
            todoEntity.setListingId(defaultGroup.getId());
        }

        if (!TextUtils.isEmpty(this.belongDate)) {
            long belongDateMillis = DateUtils.getInstance().parseMillis(this.belongDate, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
            todoEntity.setBelongDate(DateUtils.getInstance().formatMillis(belongDateMillis, "yyyy-MM-dd HH:mm"));
        }
        if (this.noticeTime != null) {
            // Seconds are written as 00, so two reminder times within the same minute store the
            // same text.
            todoEntity.setNoticeTime(DateUtils.getInstance().formatDate(this.noticeTime, "yyyy-MM-dd HH:mm:00"));
        } else {
            todoEntity.setNoticeTime("");
        }
        if (!TextUtils.isEmpty(recurrence_rule)) {
            todoEntity.setRecurrenceRule(recurrence_rule);
            todoEntity.setIsSkipHoliday(is_skip_holiday);
            todoEntity.setIsSkipWeekend(is_skip_weekend);
        } else {
            todoEntity.setRecurrenceRule("");
            todoEntity.setIsSkipHoliday(0);
            todoEntity.setIsSkipWeekend(0);
        }
        String[] split = null;
        if (!TextUtils.isEmpty(belongDate)) {
            split = belongDate.split(" ");
        }
        StringBuilder cLOCK = new StringBuilder();
        if (split != null && split.length == 2) {
            cLOCK.append(" ").append(split[1]);
        }

        todoEntity.setRecurrenceEndDate("");
        if (recurrence_end_date > 0) {
            String dateText = DateUtils.getInstance().formatDate(new Date(recurrence_end_date), "yyyy-MM-dd") + cLOCK.toString();
            if (!TextUtils.isEmpty(dateText)) {
                todoEntity.setRecurrenceEndDate(dateText);
            }
        }
        return todoEntity;

    }

    /**
     * Returns 0 when no reminder is set, so callers can compare numbers instead of testing for
     * null.
     */
    public long getNoticeTimeMillis() {
        return noticeTime == null ? 0 : noticeTime.getTime();
    }

    /**
     * Reads the first clipboard item as text and, when that text is non-empty, offers it through
     * the action sheet. The method returns silently when there is no clipboard service, no clip,
     * no item or empty text. The sheet is created once and reused, but its listener is replaced on
     * each call so that ActionCallback receives the current text.
     */
    public void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        String pastOnJobValue = "";
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) return;
        if (clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
                // coerceToText also turns non-text items, such as URIs or intents, into text, so
                // those are offered too.
                CharSequence text = item.coerceToText(MyApplication.instance);
                if (text != null && text.toString() != null) {
                    pastOnJobValue = text.toString();
                }
            }
        }
        if (TextUtils.isEmpty(pastOnJobValue)) {
            return;
        }

        if (clipDialog == null) {
            clipDialog = new ActionSheetDialog(view.getContext());
        }
        String content = pastOnJobValue;
        clipDialog.setOnChooseItemClickListener(new ActionCallback(this, content));
        if (pastOnJobValue != null && !pastOnJobValue.equals("")) {
            clipDialog.show();
        }
    }

    /**
     * Copies a model into request params and turns numeric flags into strings; for example,
     * is_finish 1 becomes "1". Labels become a JSON array of objects that carry only uuid, and
     * they stay unset when there are none. Children are always serialized, so a null child list is
     * sent as the JSON text null. op_type and company_uids come from the caller, not from the
     * model.
     */
    public final TaskParams toTaskParams(PullTaskModel pullTaskModel, String op_type, String company_uids) {
        TaskParams params = new TaskParams();
        params.uuid = pullTaskModel.getUuid();
        params.title = pullTaskModel.getTitle();
        params.project_uuid = pullTaskModel.getProject_uuid();
        params.op_type = op_type;
        if (pullTaskModel.getLabels() != null && pullTaskModel.getLabels().size() > 0) {
            ArrayList<TaskParams> taskParamsArrayList = new ArrayList<>();
            for (int i = 0; i < pullTaskModel.getLabels().size(); i++) {
                TaskParams taskParams = new TaskParams();
                taskParams.uuid = pullTaskModel.getLabels().get(i).getLabel_uuid();
                taskParamsArrayList.add(taskParams);
            }
            params.labels = new Gson().toJson(taskParamsArrayList);
        }
        params.remark = pullTaskModel.getRemark();
        params.belong_date = pullTaskModel.getBelong_date();
        params.notice_time = pullTaskModel.getNotice_time();
        params.is_finish = pullTaskModel.getIs_finish() + "";
        params.is_mark = pullTaskModel.getIs_mark() + "";
        params.files = pullTaskModel.getFiles();
        params.child = gson.toJson(pullTaskModel.getChild());
        params.location = pullTaskModel.getLocation();
        params.structured_location = pullTaskModel.getStructured_location();
        params.is_skip_holiday = pullTaskModel.getIs_skip_holiday() + "";
        params.is_skip_weekend = pullTaskModel.getIs_skip_weekend() + "";
        params.recurrence_rule = pullTaskModel.getRecurrence_rule();
        params.recurrence_end_date = pullTaskModel.getRecurrence_end_date();
        params.recurrence_next_type = pullTaskModel.getRecurrence_next_type() + "";
        params.is_phone = pullTaskModel.getIs_phone() + "";
        params.at_uids = pullTaskModel.getAt_uids();
        params.company_uids = company_uids;
        return params;
    }

    /**
     * Creates a dial order with product as type and month as num, then hands the returned order
     * fields to the SDK to start payment. The loading indicator is hidden first, and both outcomes
     * end in view.initData. Pay type 101 is saved to AppPrefs once the request has been sent,
     * before any payment result is known.
     */
    public void payWithWechat(String product, String month) {
        view.hideLoading();
        SharedParams params = new SharedParams();
        params.type = product;
        params.num = month + "";
        subscribe(api.createDialTodoOrder(params), new ResultCallback<PayOrderModel>() {
            @Override
            public void showError(int code, String errorMsg) {
                view.initData();
                CommonUtils.showCenteredToast(errorMsg);
            }

            @Override
            public void onSuccess(PayOrderModel payOrderModel) {
                PayReq req = new PayReq();
                req.appId = WX_API_ID;
                req.appId = payOrderModel.getAppid();
                req.partnerId = payOrderModel.getMch_id();
                req.prepayId = payOrderModel.getPrepay_id();
                // Fixed package value that the SDK's payment request takes alongside the
                // server-signed fields.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = payOrderModel.getNonce_str();
                req.timeStamp = payOrderModel.getTimestamp();
                req.sign = payOrderModel.getSign();
                wxApi.sendReq(req);
                AppPrefs.setPayType(101);
                view.initData();
            }
        });
    }

    /**
     * Fetches the dial count and ignores a null model. The count is stored in vipCount and is also
     * pushed into the reminder dialog if that dialog already exists.
     */
    public void loadVipPrice() {
        subscribe(api.getDialNum(), new ResultCallback<BuyVipPriceModel>() {
            @Override
            public void showError(int code, String errorMsg) {
                CommonUtils.showCenteredToast(errorMsg);
            }

            @Override
            public void onSuccess(BuyVipPriceModel model) {
                if (model == null) {
                    return;
                }
                vipCount = model.getNum();
                if (reminderDialog != null) {
                    reminderDialog.setCount(model.getNum());
                }
            }
        });
    }

    /**
     * Returns 0 when belongDate is null; otherwise parses it from the display pattern.
     */
    public long getBelongDateMillis() {
        return belongDate == null ? 0 : DateUtils.getInstance().parseMillis(belongDate, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
    }

    /**
     * Opens the reminder picker, creating it and its listeners only once. The picker starts at the
     * current reminder if there is one; otherwise it starts from belongDate as the inline comment
     * describes, or from now. The hint appears only when a reminder is set. The VIP count and the
     * phone switch are refreshed from the presenter on every call, and the callback object is
     * replaced each time.
     */
    public void showReminderDialog() {
        if (reminderDialog == null) {
            reminderDialog = new ContactsHost((Activity) view.getContext(), new DateSelectListener(this));
            reminderDialog.setOnDismissListener(new DismissListener(this));
        }
        if (noticeTime != null) {
            long time = noticeTime.getTime();
            reminderDialog.setTimeMillis(time);
        }
        if (noticeTime != null) {
            reminderDialog.setHint(view.getContext().getString(R.string.character96));
        } else {
            reminderDialog.setHint("");
        }
        if (noticeTime == null) {
            long millis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(belongDate)) {
                // default to ten minutes before the belong date, but never in the past
                long beforeBelongDate = DateUtils.getInstance().parseMillis(belongDate, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm") - 10 * 60 * 1000;
                // Example: a belong date at 15:00 gives 14:50. If it is already 14:55, that time
                // is in the past, so the picker keeps now.
                if (beforeBelongDate >= millis) {
                    millis = beforeBelongDate;
                }
            } else {
                millis = System.currentTimeMillis();
            }
            reminderDialog.setTimeMillis(millis);
        }
        reminderDialog.setCount(vipCount);
        Switch remindSwitch = reminderDialog.phoneSwitch;
        if (remindSwitch != null) {
            remindSwitch.setChecked(isPhoneTask);
        }
        reminderDialog.callback = new ContactsHost.ContactsCallback() {
            @Override
            public void onRemindRemoved() {
                clearNotice();
            }

            @Override
            public void onPhoneRemindRequested() {
                // Loads the dial order settings; SharedListCallback handles the reply.
                subscribe(api.getDialOrderSetting(), new SharedListCallback(TaskEditPresenter.this));
            }

            // The switch state reaches isPhoneTask when the reminder time is confirmed.
            @Override
            public void onPhoneRemindChecked(boolean isChecked) {
                isPhoneTask = isChecked;
            }
        };
        reminderDialog.presenter.show();
    }


    /**
     * Opens the repeat picker with its minimum time at the belong date. When there is no belong
     * date, the minimum is now, and now is also written into belongDate, so opening this dialog
     * alone gives the task a belong date.
     */
    public void showRepeatDialog() {
        if (repeatDialog == null) {
            repeatDialog = new TimePickerDialog((Activity) view.getContext(), new DatePickedListener(this));
        }
        long minTime = 0;
        if (!TextUtils.isEmpty(belongDate)) {
            minTime = getBelongDateMillis();
        } else {
            minTime = System.currentTimeMillis();
            belongDate = DateUtils.getInstance().formatDate(new Date(), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
        }
        repeatDialog.setMinTime(minTime);
        repeatDialog.pickerController.show();
        // The dismiss listener is set after show on each call and replaces the earlier one.
        repeatDialog.setOnDismissListener(new ResetFlagListener(this));
    }

    /**
     * Creates the group picker once and preselects defaultGroup only at creation, so later opens
     * keep whatever the picker last held. The selection and dismiss listeners are reassigned on
     * every call.
     */
    public void showGroupDialog() {
        if (groupPickerDialog == null) {
            groupPickerDialog = new GroupListPresenter((Activity) view.getContext());
            groupPickerDialog.setSelectedItem(defaultGroup);
        }
        groupPickerDialog.show();
        groupPickerDialog.selectionListener = new GroupSelectListener(this);
        groupPickerDialog.setOnDismissListener(new TaskDialogDismissListener(this));
    }

    /**
     * Opens the date picker at the current belong date, or at now when there is none, and shows
     * the hint only when a date is set. The reset button is relabelled and wired to
     * clearBelongDate.
     */
    public void showDateDialog() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerView((Activity) view.getContext(), new TimeSelectListener(this));
            datePickerDialog.setOnDismissListener(new DialogDismissListener(this));
        }
        if (!TextUtils.isEmpty(belongDate)) {
            datePickerDialog.setHint(view.getContext().getString(R.string.character86));
        } else {
            datePickerDialog.setHint("");
        }
        long millis = 0;
        if (!TextUtils.isEmpty(belongDate)) {
            millis = DateUtils.getInstance().parseMillis(belongDate, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
        } else {
            millis = System.currentTimeMillis();
        }
        datePickerDialog.setTimeMillis(millis);
        datePickerDialog.resetView.setText(view.getContext().getString(R.string.character145));
        datePickerDialog.callback = this::clearBelongDate;
        datePickerDialog.presenter.show();
    }

}
