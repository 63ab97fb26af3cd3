package com.rallarex.todolist.ui.moment.notification;

import app.presenter.NoopListCallback;
import app.presenter.TaskPullCallback;
import app.presenter.PullTaskPresenter;
import app.presenter.PullTaskCallback;
import app.presenter.NoopCallback;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.media.recurrence.RecurrenceHelper;
import app.notification.NotificationLoadTask;
import app.notification.UpdateNoticeTimeTask;
import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.network.TodoApi;
import app.view.PullTaskView;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.params.UpdateTaskParams;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class NotificationActivity extends RxBaseActivity<PullTaskPresenter> implements PullTaskView, View.OnClickListener {

    public TextView projectView;
    public TextView titleView;
    /**
     * Selects the data source: 2 means a shared task handled through the server API, and any other
     * value takes the local-database path in initView2.
     */
    public int taskType = 1;
    public String taskId;
    public String projectName;
    public String imageUrl;
    /**
     * Moment the reminder screen opened; it is both the time displayed and the base the snooze
     * delay is added to.
     */
    public long startTime;
    public TextView snoozeView;
    public TextView finishView;

    /**
     * Filled by showPullTask for type 2 tasks; stays null until the server answers, so the title
     * click null-checks it.
     */
    public PullTaskModel taskModel;
    public TodoEntity todoEntity;
    public DBSelectTool selectTool;
    public DBUpdateTool updateTool;
    public boolean isCompany;
    /**
     * Subtasks and labels of the local task; the completion code null-checks them before cloning.
     */
    public List<TodoEntity> todoEntities;
    public List<TodoLabelEntity> todoLabels;

    @Override
    public void initView2() {
        // Android 8.0 rejects a fixed orientation for translucent activities, and this screen
        // applies a translucent theme just below, so the portrait lock is skipped on that release
        // only.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        startTime = System.currentTimeMillis();
        getTheme().applyStyle(R.style.NoticeTheme_TranslucentStyle, true);
        setStatusBarColor(false, R.color.language_color);
        Intent intent = getIntent();
        isCompany = intent.getBooleanExtra("is_company", false);
        taskId = intent.getStringExtra("task_id");
        taskType = intent.getIntExtra("task_type", 1);
        String taskName = intent.getStringExtra("task_name");

        selectTool = new DBSelectTool(this);
        updateTool = new DBUpdateTool(this);
        Group yhGroup = findViewById(R.id.id_group);
        titleView = findViewById(R.id.id_tv_group_title);
        titleView.setOnClickListener(this);
        TextView subTitleView = findViewById(R.id.id_tv_title);
        titleView.setText(taskName);
        subTitleView.setText(taskName);

        projectView = findViewById(R.id.id_tv_project_name);
        TextView startTimeText = findViewById(R.id.id_tv_start_time);
        TextView startTimeText2 = findViewById(R.id.id_tv_start_time2);
        // The local shadows the field, hence the explicit this.startTime; both time labels show
        // the same HH:mm text.
        String startTime = DateUtils.getInstance().formatMillis(this.startTime, "HH:mm");
        startTimeText.setText(startTime);
        startTimeText2.setText(startTime);

        findViewById(R.id.id_tv_next_time).setOnClickListener(this);
        findViewById(R.id.id_tv_finish).setOnClickListener(this);
        findViewById(R.id.id_tv_finish2).setOnClickListener(this);
        snoozeView = findViewById(R.id.id_tv_snooze);
        snoozeView.setOnClickListener(this);
        findViewById(R.id.id_group_deliver).setOnClickListener(this);
        finishView = findViewById(R.id.id_tv_complete);
        finishView.setOnClickListener(this);
        // Because default stands for every value but 2, an unexpected task type still falls back
        // to the local load.
        switch (taskType) {
            default:
                ThreadPools.getInstance().executor.execute(new NotificationLoadTask(this));
                break;
            case 2: {
                TaskParams params = new TaskParams();
                params.uuid = taskId;
                if (isCompany) {
                    // Company tasks come from the invite-detail endpoint and other shared tasks
                    // from the share-detail endpoint, each with its own callback.
                    presenter.subscribe(presenter.api.getInviteDetail(params), new TaskPullCallback(presenter));
                } else {
                    presenter.subscribe(presenter.api.getTodoDetailShare(params), new PullTaskCallback(presenter));
                }
            }
            break;
        }
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Fails fast with a NullPointerException if no application component has been registered
        // yet, before any presenter exists.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new PullTaskPresenter(api);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.id_tv_group_title:
                switch (taskType) {
                    case 1: {
                        // Local tasks open their detail straight from the loaded entity, with the
                        // project name and image URL, and with no network check.
                        app.presenter.AppUtils.startTaskDetailForEntity(this, todoEntity, projectName, imageUrl, 1);
                    }
                    break;
                    case 2: {
                        // Ignores rapid repeat taps, then requires a network connection because
                        // the detail screens for shared tasks load from the server.
                        if (AppUtils.isClickAllowed()) {
                            boolean networkAvailable = AppUtils.isNetworkAvailable(this);
                            if (networkAvailable) {
                                Intent detailIntent = new Intent();
                                if (isCompany) {
                                    detailIntent.setClass(this, CompanyTaskDetailActivity.class);
                                } else {
                                    detailIntent.setClass(this, WithPermissionTaskDetailActivity.class);
                                }
                                if (taskModel != null) {
                                    // The permission extra is only sent once the server model has
                                    // arrived; otherwise the detail screen gets no permission
                                    // value.
                                    detailIntent.putExtra("param_task_permission", taskModel.getPermission());
                                }
                                detailIntent.putExtra("param_task_uuid", taskId);
                                detailIntent.putExtra("is_at_mine", isCompany);
                                // A nonzero is_finish maps to "1" and zero to "2"; before the
                                // model loads the value counts as 0, so "2" is sent.
                                detailIntent.putExtra("param_task_isfinished", ((taskModel != null ? taskModel.getIs_finish() : 0) == 0) ? "2" : "1");
                                startActivity(detailIntent);
                            } else {
                                CommonUtils.showCenteredToast(getString(R.string.network_not_available));
                            }
                        }
                    }
                    break;
                }
                // Runs even when the network is down, so the toast appears and the reminder closes
                // in the same tap.
                finish();
                break;
            case R.id.id_tv_complete:
            case R.id.id_tv_finish: {
                switch (taskType) {
                    case 1: {
                        if (todoEntity == null) {
                            // Leaves only the inner switch: with nothing loaded the activity still
                            // closes, but no database write or refresh event happens.
                            break;
                        }
                        String recurrenceRule = todoEntity.getRecurrenceRule();
                        if (!TextUtils.isEmpty(recurrenceRule)) {

                            // Already-finished recurring tasks skip the whole roll-forward, so a
                            // second tap cannot advance the series twice.
                            if (todoEntity.getIsFinish() == 0) {
                                String belongDate = todoEntity.getBelongDate();
                                long olddue = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
                                // The helper returns either "millis" or "millis,step"; the step
                                // part is split off here and defaults to 0.
                                String nextOccurrenceFrom = RecurrenceHelper.getInstance().nextOccurrenceFrom(olddue, recurrenceRule, todoEntity.getIsSkipWeekend(), todoEntity.getIsSkipHoliday(), todoEntity.getRecurrence_next_type(), "");
                                int step = 0;
                                if (nextOccurrenceFrom.contains(",")) {
                                    String[] split = nextOccurrenceFrom.split(",");
                                    nextOccurrenceFrom = split[0];
                                    step = Integer.parseInt(split[1]);
                                }
                                long nextDueTime = Long.parseLong(nextOccurrenceFrom);
                                // For this rule type the STEP value in the rule is replaced by the
                                // returned step. The loop then keeps advancing while the next due
                                // time is still before the start of today. It stops early at step
                                // 9.
                                if (recurrenceRule.contains("EBBINGHAUS")) {
                                    String nextDueDate = DateUtils.getInstance().formatMillis(nextDueTime, "yyyy-MM-dd");
                                    // Example: a rule ending ";STEP=2" with the result "1000,3"
                                    // becomes ";STEP=3", and nextDueTime becomes 1000.
                                    recurrenceRule = recurrenceRule.split(";STEP=")[0] + ";STEP=" + step;
                                    while (nextDueTime < DateUtils.getInstance().getTodayStartMillis()) {
                                        String currentOccurrenceFrom = RecurrenceHelper.getInstance().nextOccurrenceFrom(nextDueTime, recurrenceRule, todoEntity.getIsSkipWeekend(), todoEntity.getIsSkipHoliday(), todoEntity.getRecurrence_next_type(), "");
                                        String[] occurrenceParts = currentOccurrenceFrom.split(",");
                                        currentOccurrenceFrom = occurrenceParts[0];
                                        step = Integer.parseInt(occurrenceParts[1]);
                                        String[] split = recurrenceRule.split(";STEP=");
                                        recurrenceRule = split[0] + ";STEP=" + step;
                                        nextDueTime = Long.parseLong(currentOccurrenceFrom);
                                        if (step == 9) {
                                            break;
                                        }
                                    }
                                    nextDueDate = DateUtils.getInstance().formatMillis(nextDueTime, "yyyy-MM-dd");
                                }


                                // If the computed time is not later than the current due time,
                                // nothing is written, but the refresh event is still posted and
                                // the screen closes.
                                if (nextDueTime > olddue) {
                                    String deadEndRule = todoEntity.getRecurrenceEndDate();
                                    // Stays 0 when there is no end date; the isEmpty test below is
                                    // checked first, so the 0 is never compared.
                                    long endMillis = 0;
                                    if (!TextUtils.isEmpty(deadEndRule)) {
                                        endMillis = DateUtils.getInstance().parseMillis(deadEndRule, "yyyy-MM-dd HH:mm");
                                    }
                                    // The end date is checked against the start of today and
                                    // against the new due time. A series whose end date is at or
                                    // after both keeps going; otherwise the task is simply marked
                                    // finished.
                                    if (TextUtils.isEmpty(deadEndRule) || (endMillis >= DateUtils.getInstance().getTodayStartMillis() && endMillis >= nextDueTime)) {//如果没到期
                                        String nextBelongDate = DateUtils.getInstance().formatMillis(nextDueTime, "yyyy-MM-dd HH:mm");

                                        // The copy gets a new id and is marked finished. Its
                                        // recurrence rule, end date and skip flags are cleared, so
                                        // it is a one-off record of the occurrence just completed.
                                        // The original entity moves on to the next date.
                                        TodoEntity finishedCopy = todoEntity.clone();
                                        finishedCopy.setTodoId(CommonUtils.generateUuid());
                                        finishedCopy.setIsFinish(1);
                                        finishedCopy.setIsSkipHoliday(0);
                                        finishedCopy.setIsSkipWeekend(0);
                                        finishedCopy.setRecurrenceRule("");
                                        finishedCopy.setRecurrenceEndDate("");
                                        List<TodoEntity> subTask = new ArrayList<>();
                                        List<TodoLabelEntity> subLabels = new ArrayList<>();
                                        if (todoEntities != null && todoEntities.size() > 0) {
                                            if (subTask.size() > 0) {
                                                subTask.clear();
                                            }
                                            // Each subtask is cloned under the finished copy with
                                            // a fresh id. The original subtask is reset to
                                            // unfinished for the next occurrence.
                                            for (TodoEntity todoEntity : todoEntities) {
                                                TodoEntity clone = todoEntity.clone();
                                                clone.setParentId(finishedCopy.getTodoId());
                                                clone.setTodoId(CommonUtils.generateUuid());
                                                subTask.add(clone);
                                                todoEntity.setIsFinish(0);
                                            }
                                        }
                                        if (todoLabels != null && todoLabels.size() > 0) {
                                            if (subLabels.size() > 0) {
                                                subLabels.clear();
                                            }
                                            // Label clones point at the finished copy, so the
                                            // completed occurrence keeps the same labels as the
                                            // live task.
                                            for (TodoLabelEntity labelEntity : todoLabels) {
                                                TodoLabelEntity temp = labelEntity.clone();
                                                temp.setTodoId(finishedCopy.getTodoId());
                                                subLabels.add(temp);
                                            }
                                        }

                                        // Keeps the pre-update notice text, with null read as
                                        // empty, so the change check below has a fixed reference.
                                        String oldNotice = todoEntity.getNoticeTime() == null ? "" : todoEntity.getNoticeTime();
                                        String oldNoticeTime = todoEntity.getNoticeTime();
                                        if (!TextUtils.isEmpty(oldNoticeTime)) {
                                            // Keeps the reminder's offset from the due time. For
                                            // example, a due time of 10:00 with a notice at 09:30
                                            // gives an offset of minus 30 minutes. A next due time
                                            // of 10:00 the following day then gets a notice at
                                            // 09:30 that day.
                                            long noticeTime = DateUtils.getInstance().parseDateTimeValue(oldNoticeTime);
                                            long subDiff = noticeTime - olddue;
                                            long newNoticeTime = nextDueTime + subDiff;
                                            oldNoticeTime = DateUtils.getInstance().formatDateTime(newNoticeTime);
                                            todoEntity.setNoticeTime(oldNoticeTime);
                                        }
                                        todoEntity.setBelongDate(nextBelongDate);
                                        // True whenever the stored notice text now differs from
                                        // the saved text, which includes every case where the
                                        // notice was shifted above.
                                        boolean isNoticeChanged = !oldNotice.equals(todoEntity.getNoticeTime());
                                        String oldAtUids = todoEntity.getAtUids();
                                        todoEntity.setAtUids(oldAtUids);
                                        // The next occurrence starts with its finished-tomato
                                        // count at zero.
                                        todoEntity.setFinish_tomato(0);

                                        String oldUid = todoEntity.getAtUids();

                                        // A single update writes the rolled-forward task with its
                                        // subtasks and labels, together with the finished copy and
                                        // its cloned subtasks and labels.
                                        updateTool.updateTask(todoEntity, todoEntities, todoLabels, isNoticeChanged, finishedCopy, subTask, subLabels, oldUid);



                                        String new_Task = new Gson().toJson(finishedCopy);


                                    } else {
                                        // The series has ended, so the task itself is marked
                                        // finished instead of being moved forward.
                                        todoEntity.setIsFinish(1);
                                        updateTool.updateTaskFinish(todoEntity.getTodoId(), todoEntity.getIsFinish(), todoEntity);
                                    }
                                }

                            }

                        } else {
                            // A task with no recurrence rule is simply marked finished, addressed
                            // by the id from the intent.
                            todoEntity.setIsFinish(1);
                            updateTool.updateTaskFinish(taskId, 1, todoEntity);
                        }

                        // Posted after every type 1 completion that had a loaded entity, so
                        // listeners on this key reload the task list.
                        LiveEventBus.get("live_event_bus_refresh_TaskList").post("refresh");
                    }
                    break;
                    case 2: {
                        TaskParams params = new TaskParams();
                        params.is_finish = "1";
                        params.uuid = taskId;
                        // Shared tasks are completed on the server; the company flag picks the
                        // endpoint, and the result is ignored through a no-op callback.
                        presenter.subscribe(isCompany ? presenter.api.commitCompanyFinishShare(params) : presenter.api.commitFinishShare(params), new NoopListCallback(presenter));
                    }
                    break;
                }
                finish();
            }
            break;
            case R.id.id_tv_snooze:
            case R.id.id_tv_next_time: {
                // Snooze counts from when the screen opened, not from the tap. Opened at 14:02,
                // the new notice time is 14:07, formatted as "yyyy-MM-dd HH:mm:ss".
                long newTime = startTime;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(newTime);
                cal.add(Calendar.MINUTE, 5);
                newTime = cal.getTimeInMillis();
                DateTime dateTime = new DateTime(newTime);
                String date = dateTime.toString("yyyy-MM-dd HH:mm:ss");
                switch (taskType) {
                    case 1: {
                        if (todoEntity != null) {
                            // The local update runs on the thread pool, and only when the task was
                            // loaded; otherwise the tap just closes the screen.
                            ThreadPools.getInstance().executor.execute(new UpdateNoticeTimeTask(this, dateTime, date));
                        }
                    }
                    break;
                    case 2: {
                        UpdateTaskParams params = new UpdateTaskParams();
                        params.uuid = taskId;
                        params.notice_time = date;
                        // Shared tasks send the new notice time to the server as a delay request,
                        // and the response is ignored.
                        presenter.subscribe(presenter.api.commitTodoDelay(params), new NoopCallback(presenter));
                    }
                    break;
                }
                finish();
            }
            break;
        }
    }

    @Override
    public void showPullTask(PullTaskModel task) {
        // Stores the model and the project name and image URL so the title click can pass them to
        // the detail screens.
        taskModel = task;
        projectName = task.getProject_name();
        imageUrl = task.getImage_url();
        projectView.setText(projectName);
        titleView.setText(task.getTitle());
        // Permission 1 hides the snooze and complete buttons; they become INVISIBLE, so the layout
        // keeps their space.
        if (taskModel.getPermission() == 1) {
            snoozeView.setVisibility(View.INVISIBLE);
            finishView.setVisibility(View.INVISIBLE);
        }
    }
}
