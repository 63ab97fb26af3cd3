/*
 * Builds calendar marks for planned tasks and maps pulled task data into PlannedModel objects for
 * a TaskListView. showCalendarMarks turns each task's belong date into a marked calendar entry
 * keyed by its string form. It then either shows those marks directly or requests company plan
 * dates, passing the map along to SchemeDatesCallback. toggleMark sends the flipped mark flag to
 * the server. queryPlannedTasks reads planned tasks from the local database through DBSelectTool,
 * which is created with the application context in the constructor.
 */
package app.presenter;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.ScheduleParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.home.model.PlannedModel;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import app.base.BasePresenter;
import app.network.TodoApi;
import app.net.observer.ResultCallback;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.view.TaskListView;

public class PlannedTaskPresenter extends BasePresenter<TaskListView> {

    public static final String TAG = "j0";
    public final TodoApi api;
    public DBSelectTool dbSelectTool;
    public Gson gson;
    public List<BatchTaskParams> batchTaskParams;

    public PlannedTaskPresenter(TodoApi api) {
        this.api = api;
        dbSelectTool = new DBSelectTool(MyApplication.appContext);
    }

    /**
     * Sends the opposite of the task's current mark; success does nothing here, so the local model
     * is not updated by this call.
     */
    public void toggleMark(PlannedModel task) {
        TaskParams params = new TaskParams();
        params.uuid = task.getTid();
        // Assumes the mark is 0 or 1: 0 becomes 1 and 1 becomes 0; any other value, such as 2,
        // would send -1.
        int is_mark = 1 - task.getIsMark();
        params.is_mark = is_mark + "";
        subscribe(api.markCompanyInvite(params), new ResultCallback<List>() {
            @Override
            public void onSuccess(List list) {

            }

            @Override
            public void showError(int errorCode, String errorMsg) {
                CommonUtils.showCenteredToast(errorMsg);
            }
        });
    }

    /**
     * Tasks with an empty belong date, or whose date part has fewer than three dash-separated
     * pieces, are skipped; non-numeric pieces make parseInt throw out of this method.
     */
    public void showCalendarMarks(List<TaskListModel> plannedList, boolean refresh) {
        final HashMap<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (TaskListModel taskModel : plannedList) {
            Log.d(TAG, taskModel.getBelongDate() + "--" + taskModel.getListingName() + "---" + taskModel.getTodoTitle());
            if (TextUtils.isEmpty(taskModel.getBelongDate())) continue;
            // Only the text before the first space is kept, so a "yyyy-MM-dd HH:mm" value and a
            // "yyyy-MM-dd" value mark the same day.
            String date = taskModel.getBelongDate().split(" ")[0];
            String[] dates = date.split("-");
            if (dates.length < 3) continue;
            int year = Integer.parseInt(dates[0]);
            int month = Integer.parseInt(dates[1]);
            int day = Integer.parseInt(dates[2]);
            com.haibin.calendarview.Calendar calendarDate = createScheme(year, month, day, 0, "");
            // Tasks that give equal calendar strings share one map entry, the last one put
            // replacing the earlier.
            map.put(calendarDate.toString(), calendarDate);
        }

        // Range: first day of the month 40 years back up to the last day of the month 100 years ahead
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.add(Calendar.YEAR, -40);
        beginCalendar.set(Calendar.DAY_OF_MONTH, 1);
        String begin = DateUtils.getInstance().formatDate(beginCalendar.getTime(), "yyyy-MM-dd");
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 100);
        // getActualMaximum gives the length of that month, e.g. 29 for a February in a leap year,
        // so the range ends on the month's last day.
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String end = DateUtils.getInstance().formatDate(endCalendar.getTime(), "yyyy-MM-dd");
        // A non-company account, or any refresh, shows only the locally built marks and sends no
        // request.
        if (AppPrefs.getIsCompany() == 0 || refresh) {
            view.showTasksByDate(map, refresh);
            return;
        }
        ScheduleParams params = new ScheduleParams();
        params.begin = begin;
        params.end = end;
        // Otherwise the local map and the refresh flag travel with the request to
        // SchemeDatesCallback.
        subscribe(api.getCompanyPlanDates(params), new SchemeDatesCallback(this, map, refresh));
    }

    /**
     * The time pattern is used when belong_date contains a colon, else the date-only pattern. A
     * null belong_date throws before any model is built. The resulting millis also become the
     * first-task date.
     */
    public PlannedModel toPlannedModel(PullTaskModel model) {
        String belongDate = model.getBelong_date();
        long dateMillis;
        if (belongDate.contains(":")) dateMillis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
        else dateMillis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");

        PlannedModel plannedModel = new PlannedModel(model.getUuid(),model.getTitle(),model.getProject_name(),dateMillis,false,1,"",null);
        plannedModel.setRepeatMomTask(true);
        plannedModel.setFirstTaskModelDateMillis(dateMillis);
        plannedModel.setLocation(model.getLocation());
        plannedModel.setIsFinish(model.getIs_finish());
        plannedModel.setRemark(model.getRemark());
        plannedModel.setParentId(model.getP_uuid());
        plannedModel.setNoticeTime(model.getNotice_time());
        plannedModel.setFiles(model.getFiles());
        plannedModel.setListingId(model.getProject_uuid());
        plannedModel.setCreateTime(model.getCreate_time());
        plannedModel.setStructuredLocation(model.getStructured_location());
        plannedModel.setPermission(model.getPermission());
        plannedModel.setIsMark(model.getIs_mark());
        plannedModel.setBelongDate(model.getBelong_date());
        plannedModel.setIsSkipHoliday(model.getIs_skip_holiday());
        plannedModel.setIsSkipWeekend(model.getIs_skip_weekend());
        plannedModel.setRecurrenceRule(model.getRecurrence_rule());
        plannedModel.setRecurrenceEndDate(model.getRecurrence_end_date());
        return plannedModel;
    }


    /**
     * Builds a library Calendar for one day with the given scheme color and text. One empty Scheme
     * is also attached. showCalendarMarks always passes color 0 and an empty text.
     */
    public final com.haibin.calendarview.Calendar createScheme(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendarDate = new com.haibin.calendarview.Calendar();
        calendarDate.setYear(year);
        calendarDate.setMonth(month);
        calendarDate.setDay(day);
        calendarDate.setSchemeColor(color);
        calendarDate.setScheme(text);
        calendarDate.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendarDate;
    }

    /**
     * Delegates directly to DBSelectTool with the list uuid and the begin and end bounds,
     * returning its LiveData unchanged.
     */
    public LiveData<List<TaskListModel>> queryPlannedTasks(String uuid, String begin, String end) {
        return dbSelectTool.getTaskListByPlanned(uuid, begin, end);
    }
}
