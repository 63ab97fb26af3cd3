/*
 * Holds one entry of a dated task list: a task with its name, list, millisecond date, week,
 * labels, recurrence, child counts and schedules, or, when type is 3, a calendar entry. datas can
 * hold nested PlannedModel entries. Almost every member is a plain getter or setter.
 * getIsCalendarData turns type into a 0/1 flag, getListNameAndTime returns listName, and clone
 * copies the fields and then clones model and entity. Each of the three constructors fills a
 * different subset of fields, so which fields are set depends on how the entry was built.
 */
package com.rallarex.todolist.ui.home.model;

import androidx.annotation.NonNull;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.ScheduleModel;
import com.rallarex.todolist.model.TaskListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable lets super.clone in clone() make a field-by-field copy instead of
 * throwing.
 */
public class PlannedModel implements Serializable, Cloneable {
    //3表示日历数据
    private int type;
    /**
     * Filled by the eight- and four-argument constructors or by setWeek; nothing here derives it
     * from taskDate.
     */
    private String week;
    private boolean isChecked;
    private String tid;
    private String taskName;
    private String belongDate;
    /**
     * Both constructors that take arguments set this value; the no-argument constructor leaves it
     * at 0.
     */
    private long taskDate;//任务日期时间
    /**
     * No constructor fills this; only setFirstTaskModelDateMillis changes it.
     */
    private long firstTaskModelDateMillis;//第一条任务的时间
    private String listName;
    private TaskListModel model;
    private String parentId;//父id
    private TodoEntity entity;
    /**
     * Declared as ArrayList, so the setter and the eight-argument constructor need an ArrayList.
     * No constructor creates one, so it is null unless it is passed in or set.
     */
    private ArrayList<PlannedModel> datas;
    private String listingId;
    private List<LabelData> labelList;
    private String location;
    private String structuredLocation;
    private String remark;
    private String noticeTime;
    private String createTime;
    private int isFinish;
    private int isMark;
    private int isSkipHoliday;
    private int isSkipWeekend;
    /**
     * The explicit false is the same as Java's default, and no constructor changes it.
     */
    private boolean isLoadSQL = false;//用于标记列表数据是否从数据库中拿取

    private String recurrenceEndDate;//重复结束日期
    private boolean isRepeatMomTask;
    private String files;
    private int recurrence_next_type;

    private int childFinished;// 子任务或清单已完成任务数
    private int childTotal;//子任务或清单任务总数
    private List<ScheduleModel> schedules;
    private String recurrenceRule;//重复规则
    /**
     * Stays 0 unless setStatus is called; no constructor here assigns it, unlike InboxItemModel,
     * which starts at 1.
     */
    private int status;
    private int permission;//编辑权限
    private int companyPlanCount;//公司日程总数
    /**
     * Only the four-argument constructor or setCount sets this; the other constructors leave it at
     * 0.
     */
    private int count;//集合数量

    public int getCompanyPlanCount() {
        return companyPlanCount;
    }

    public void setCompanyPlanCount(int companyPlanCount) {
        this.companyPlanCount = companyPlanCount;
    }

    public List<ScheduleModel> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<ScheduleModel> schedules) {
        this.schedules = schedules;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBelongDate() {
        return belongDate;
    }

    public void setBelongDate(String belongDate) {
        this.belongDate = belongDate;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getListName() {
        return listName;
    }

    /**
     * Returns listName unchanged, exactly as getListName does, so both getters give the same
     * string.
     */
    public String getListNameAndTime() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public ArrayList<PlannedModel> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<PlannedModel> datas) {
        this.datas = datas;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public long getTaskDate() {
        return taskDate;
    }

    public void setTaskDate(long taskDate) {
        this.taskDate = taskDate;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public TaskListModel getModel() {
        return model;
    }

    public void setModel(TaskListModel model) {
        this.model = model;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isLoadSQL() {
        return isLoadSQL;
    }

    public void setLoadSQL(boolean loadSQL) {
        isLoadSQL = loadSQL;
    }

    public TodoEntity getEntity() {
        return entity;
    }

    public void setEntity(TodoEntity entity) {
        this.entity = entity;
    }

    public String getListingId() {
        return listingId;
    }

    public List<LabelData> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelData> labelList) {
        this.labelList = labelList;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public int getIsMark() {
        return isMark;
    }

    public void setIsMark(int isMark) {
        this.isMark = isMark;
    }

    public int getIsSkipHoliday() {
        return isSkipHoliday;
    }

    public void setIsSkipHoliday(int isSkipHoliday) {
        this.isSkipHoliday = isSkipHoliday;
    }

    public int getIsSkipWeekend() {
        return isSkipWeekend;
    }

    public void setIsSkipWeekend(int isSkipWeekend) {
        this.isSkipWeekend = isSkipWeekend;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStructuredLocation() {
        return structuredLocation;
    }

    public void setStructuredLocation(String structuredLocation) {
        this.structuredLocation = structuredLocation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecurrenceEndDate() {
        return recurrenceEndDate;
    }

    public void setRecurrenceEndDate(String recurrenceEndDate) {
        this.recurrenceEndDate = recurrenceEndDate;
    }

    public boolean isRepeatMomTask() {
        return isRepeatMomTask;
    }

    public void setRepeatMomTask(boolean repeatMomTask) {
        isRepeatMomTask = repeatMomTask;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public int getRecurrence_next_type() {
        return recurrence_next_type;
    }

    public void setRecurrence_next_type(int recurrence_next_type) {
        this.recurrence_next_type = recurrence_next_type;
    }

    /**
     * Fills the fields of a task row: id, name, list name, date, selection, type, week and nested
     * datas. Labels, entity, model, counts and every other field keep Java defaults.
     */
    public PlannedModel(String tid, String taskName, String listName, long taskDate, boolean isChecked, int type,
                        String week, ArrayList<PlannedModel> datas) {
        super();
        this.tid = tid;
        this.taskName = taskName;
        this.listName = listName;
        this.taskDate = taskDate;
        this.isChecked = isChecked;
        this.type = type;
        this.week = week;
        this.datas = datas;
    }

    public int getChildFinished() {
        return childFinished;
    }

    public void setChildFinished(int childFinished) {
        this.childFinished = childFinished;
    }

    public int getChildTotal() {
        return childTotal;
    }

    public void setChildTotal(int childTotal) {
        this.childTotal = childTotal;
    }

    public String getRecurrenceRule() {
        return recurrenceRule;
    }

    public void setRecurrenceRule(String recurrenceRule) {
        this.recurrenceRule = recurrenceRule;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    /**
     * Prints only taskName and isMark and ends with a newline, e.g. PlannedModel{taskName='Call',
     * isMark=1}, so a printed list shows one entry per line.
     */
    @Override
    public String toString() {
        return "PlannedModel{" +
                "taskName='" + taskName + '\'' +
                ", isMark=" + isMark +
                '}' + "\n";
    }

    /**
     * Builds a summary row with only type, taskDate, week and count, e.g. (3, millis, week, 5) for
     * a calendar-type row whose collection holds 5 items. tid, taskName, datas and the rest stay
     * null or 0.
     */
    public PlannedModel(int type, long taskDate, String week, int count) {
        this.type = type;
        this.taskDate = taskDate;
        this.week = week;
        this.count = count;
    }

    /**
     * Leaves every field at its Java default, including type 0, so getIsCalendarData returns 0
     * until setType(3) is called.
     */
    public PlannedModel() {
    }

    /**
     *
     * @return 日历数据返回 1，否则返回 0
     */
    public int getIsCalendarData() {
        // Only type 3 maps to 1; any other value, including the default 0 or e.g. 2, gives 0.
        if (type == 3) { // 日历数据
            return 1;
        } else {
            return 0;
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getFirstTaskModelDateMillis() {
        return firstTaskModelDateMillis;
    }

    public void setFirstTaskModelDateMillis(long firstTaskModelDateMillis) {
        this.firstTaskModelDateMillis = firstTaskModelDateMillis;
    }

    /**
     * Makes a shallow copy of every field, then replaces model and entity with the results of
     * their own clone(). datas, labelList and schedules stay shared, so adding to copy.getDatas()
     * also changes the original's list.
     */
    @NonNull
    @Override
    public PlannedModel clone() {
        try {
            PlannedModel plannedModel = (PlannedModel) super.clone();
            // 防御性拷贝，防止修改COPY而导致原数据更改
            if (plannedModel.getModel() != null) {
                plannedModel.setModel(plannedModel.getModel().clone());
            }
            if (plannedModel.getEntity() != null) {
                plannedModel.setEntity(plannedModel.getEntity().clone());
            }
            return plannedModel;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
