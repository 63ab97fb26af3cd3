package app.helper;

import android.app.Activity;
import android.text.TextUtils;

import app.di.RetrofitProvider;
import app.job.JobQueueManager;
import app.job.PostDataJob;
import app.job.PostImageJob;
import app.util.AppPrefs;

import com.google.gson.Gson;
import com.rallarex.todolist.db.entity.ActionEntity;
import com.rallarex.todolist.db.entity.ClockInLogTb;
import com.rallarex.todolist.db.entity.ClockInSituationTb;
import com.rallarex.todolist.db.entity.ClockInTb;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.db.entity.ProjectEntity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.model.JobImageModel;
import com.rallarex.todolist.model.JobPostModel;
import com.rallarex.todolist.params.ActionParams;
import com.rallarex.todolist.params.BatchParams;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.ClockInLogParams;
import com.rallarex.todolist.params.ClockInParams;
import com.rallarex.todolist.params.ClockInSituationParams;
import com.rallarex.todolist.params.FilterParams;
import com.rallarex.todolist.params.KeyValueParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.params.UploadLabelParams;
import com.rallarex.todolist.params.UploadProjectParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

/**
 * The open activities, and the upload layer behind the local database: every local change is
 * queued as a persisted job (app.job) that posts its JSON to the server once the network is there.
 * Nothing is queued while no user is signed in, since the job queue is keyed by the user id.
 */
public class ActivityStack {

    /**
     * Every created BaseActivity that is not yet destroyed; BaseActivity creates and fills it.
     */
    public static Set<Activity> activities;

    public static final Gson gson = new Gson();

    /**
     * Queues one POST of json to url. A relative url is resolved against the API base url; an
     * absolute one goes where RetrofitProvider.serverUrl points it.
     */
    public static void postJson(String url, String json) {
        JobQueueManager queueManager = JobQueueManager.getInstance();
        if (queueManager == null) {
            return;
        }
        JobPostModel jobPostModel = new JobPostModel();
        jobPostModel.setPostUrl(RetrofitProvider.serverUrl(url));
        jobPostModel.setPostBody(json);
        // Each job gets a lower priority than the one before, so the queue keeps the call order.
        queueManager.getJobQueue().addJobInBackground(new PostDataJob(AppPrefs.decrementJobNumOrder(), jobPostModel));
    }

    /**
     * Queues the upload of a local file, stored on the server under its name.
     */
    public static void recordFile(String name, String path) {
        JobQueueManager queueManager = JobQueueManager.getInstance();
        if (queueManager == null) {
            return;
        }
        JobImageModel jobImageModel = new JobImageModel();
        jobImageModel.setImgName(name);
        jobImageModel.setImgPath(path);
        queueManager.getJobQueue().addJobInBackground(new PostImageJob(AppPrefs.decrementJobNumOrder(), jobImageModel));
    }

    /**
     * Sends one user setting, value as text.
     */
    public static void pushUserSetting(String key, String value) {
        KeyValueParams params = new KeyValueParams();
        params.setting_key = key;
        params.setting_value = value;
        postJson("settings/commit", gson.toJson(params));
    }

    /**
     * Sends a batch operation (op) on tasks, with the order of the listings it touches.
     */
    public static void submitBatchTasks(String op, ArrayList<BatchTaskParams> tasks, ArrayList<OrderByParams> orders) {
        BatchParams params = new BatchParams();
        params.op_type = op;
        params.todos = gson.toJson(tasks);
        params.order_bys = gson.toJson(orders);
        postJson("todo/batch_commit", gson.toJson(params));
    }

    /**
     * A task with its children and labels as the commit requests carry it. Children and labels go
     * as JSON text, "" when there are none.
     */
    public static TaskParams toTaskParams(TodoEntity todo, List<TodoEntity> children, List<TodoLabelEntity> labels) {
        String child = "";
        if (children != null && children.size() > 0) {
            List<TaskParams> childParams = new ArrayList<>();
            for (TodoEntity item : children) {
                TaskParams params = new TaskParams();
                params.uuid = item.getTodoId();
                params.title = item.getTodoTitle();
                params.is_finish = "" + item.getIsFinish();
                childParams.add(params);
            }
            child = gson.toJson(childParams);
        }
        String labelJson = "";
        if (labels != null && labels.size() > 0) {
            List<TaskParams> labelParams = new ArrayList<>();
            for (TodoLabelEntity item : labels) {
                TaskParams params = new TaskParams();
                params.uuid = item.getLabelId();
                labelParams.add(params);
            }
            labelJson = gson.toJson(labelParams);
        }
        TaskParams params = new TaskParams();
        params.uuid = todo.getTodoId();
        params.title = todo.getTodoTitle();
        params.remark = todo.getRemark();
        params.p_uuid = todo.getParentId();
        params.project_uuid = todo.getListingId();
        params.belong_date = todo.getBelongDate();
        params.structured_location = todo.getStructuredLocation();
        params.location = todo.getLocation();
        params.notice_time = todo.getNoticeTime();
        params.is_finish = "" + todo.getIsFinish();
        params.complete_date = todo.getCompleteDate();
        params.is_mark = "" + todo.getIsMark();
        params.files = todo.getFiles();
        params.child = child;
        params.labels = labelJson;
        params.is_phone = "" + todo.getIsPhone();
        params.create_time = todo.getCreateTime();
        params.recurrence_rule = todo.getRecurrenceRule();
        params.recurrence_end_date = todo.getRecurrenceEndDate();
        params.is_skip_holiday = "" + todo.getIsSkipHoliday();
        params.is_skip_weekend = "" + todo.getIsSkipWeekend();
        params.at_uids = todo.getAtUids();
        params.recurrence_next_type = "" + todo.getRecurrence_next_type();
        return params;
    }

    public static void syncProject(ProjectEntity project, String op) {
        UploadProjectParams params = new UploadProjectParams();
        params.uuid = project.getProjectId();
        params.name = project.getProjectName();
        params.type = "" + project.getType();
        params.image_url = project.getListingIcon();
        params.background = project.getBackground();
        params.p_uuid = project.getParentId();
        params.is_first_page = "" + project.getIsFirstPage();
        params.is_company = "" + project.getIsComPany();
        params.next_review_date = project.getNextReviewDate();
        params.last_review_date = project.getLastReviewDate();
        params.review_freq = project.getReviewFreq();
        params.order_type = "" + project.getOrder_type();
        params.op_type = op;
        postJson("project/commit", gson.toJson(params));
    }

    /**
     * The label's location goes along only when withLocation is true.
     */
    public static void syncLabel(LabelEntity label, String op, boolean withLocation) {
        UploadLabelParams params = new UploadLabelParams();
        params.uuid = label.getLabelId();
        params.name = label.getLabelName();
        params.p_id = label.getPId();
        params.order_by = label.getOrderBy();
        if (withLocation) {
            params.location = label.getLocation();
            params.structured_location = label.getStructuredLocation();
        }
        params.op_type = op;
        postJson("label/commit", gson.toJson(params));
    }

    public static void syncAction(ActionEntity action, String op) {
        ActionParams params = new ActionParams();
        params.action_uuid = action.getAction_uuid();
        params.project_uuid = action.getProject_uuid();
        params.label_uuid = action.getLabel_uuid();
        params.delay_day = "" + action.getDelay_day();
        params.is_finish = "" + action.getIs_finish();
        params.title = action.getTitle();
        params.calendar_uuid = action.getCalendar_uuid();
        params.calendar_title = action.getCalendar_title();
        params.op_type = op;
        postJson("tools/commit_action", gson.toJson(params));
    }

    public static void syncClockIn(ClockInTb clockIn, String op) {
        ClockInParams params = new ClockInParams();
        params.clock_in_uuid = clockIn.getClock_in_uuid();
        params.title = clockIn.getTitle();
        params.begin_date = clockIn.getBegin_date();
        params.end_date = clockIn.getEnd_date();
        params.end_type = clockIn.getEnd_type();
        params.situation_uuid = clockIn.getSituation_uuid();
        params.alarms = clockIn.getAlarms();
        params.color = clockIn.getColor();
        params.logo_url = clockIn.getLogo_url();
        params.recurrence_type = "" + clockIn.getRecurrence_type();
        params.recurrence_rule = clockIn.getRecurrence_rule();
        params.clock_in_times = "" + clockIn.getClock_in_times();
        params.encourage = clockIn.getEncourage();
        params.op_type = op;
        postJson("clockin/commit", gson.toJson(params));
    }

    /**
     * op is "1" for a clock-in on belong_date and "-1" for its cancellation.
     */
    public static void syncClockInLog(ClockInLogTb log, String op) {
        ClockInLogParams params = new ClockInLogParams();
        params.clock_in_uuid = log.getClock_in_uuid();
        params.belong_date = log.getBelong_date();
        params.op_type = op;
        postJson("clockin/commit_log", gson.toJson(params));
    }

    public static void syncClockInSituation(ClockInSituationTb situation, String op) {
        ClockInSituationParams params = new ClockInSituationParams();
        params.situation_uuid = situation.getSituation_uuid();
        params.name = situation.getName();
        params.op_type = op;
        postJson("clockin/commit_situation", gson.toJson(params));
    }

    public static void syncFilterListing(FilterListingTb filter, String op) {
        FilterParams params = new FilterParams();
        params.filter_uuid = filter.getFilter_uuid();
        params.filter_name = filter.getFilter_name();
        params.filter_type = "" + filter.getFilter_type();
        params.is_first_page = "" + filter.getIs_first_page();
        if (!TextUtils.isEmpty(filter.getFilter_rule())) {
            params.filter_rule = filter.getFilter_rule();
        }
        params.op_type = op;
        postJson("project/commit_filter", gson.toJson(params));
    }

    public static void syncOrderSetting(String listingId, String orderBy) {
        OrderByParams params = new OrderByParams();
        params.uuid = listingId;
        params.order_by = orderBy;
        postJson("project/commit_order_by", gson.toJson(params));
    }

    /**
     * Days of the previous month that fill the first row of the month grid, for weeks starting on
     * weekStart (1 Sunday, 2 Monday, 7 Saturday).
     */
    public static int startOffsetDays(com.haibin.calendarview.Calendar date, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date.getYear(), date.getMonth() - 1, 1);
        return (calendar.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    /**
     * Days of the next month that fill the last row of the month grid (month is 1-based).
     */
    public static int calendarOffsetDays(int year, int month, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, monthLength(year, month));
        return 6 - (calendar.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
    }

    public static int monthLength(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
