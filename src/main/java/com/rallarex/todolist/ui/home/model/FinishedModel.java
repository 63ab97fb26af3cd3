package com.rallarex.todolist.ui.home.model;

import androidx.annotation.NonNull;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.company.CompanyLabelModel;

import java.util.List;

public class FinishedModel implements Cloneable {
    private String taskId;
    private String listingId;
    private String taskName;
    private int taskType;
    private String notice_time;
    private int distance;
    private String location;
    private String structuredLocation;
    /**
     * Read and written only through getBelongDate and setBelongDate; no accessor uses the name
     * taskDate.
     */
    private String taskDate;
    private int status;
    /**
     * Child rows of the same type. The list is stored exactly as passed in, not copied, so later
     * changes the caller makes to it show through this row.
     */
    private List<FinishedModel> models;
    private boolean isCheck;
    private int isMark;
    /**
     * This count and totalChildNum below are both 0 until set. Nothing in this class keeps
     * finishChildNum at or below totalChildNum, so whoever sets them must keep the pair
     * consistent.
     */
    private int finishChildNum;
    private int totalChildNum;
    private TaskListModel model;
    private String listingName;
    private boolean isLoadSQL;
    private TodoEntity entity;
    private LabelListModel labelListModel;
    private List<TodoLabelEntity> labels;//标签集合
    private String recurrenceRule;//重复规则
    private String recurrenceEndDate;//重复规则截至时间
    private int isSkipHoliday;//是否跳过节假日
    private int isSkipWeekend;//是否跳过周末
    private int modify_todo_per;//编辑权限
    private List<LabelData> labelList;//标签列表
    private CompanyLabelModel companyLabelModel;
    private List<PullTaskLabelModel> pullLabels;

    /**
     * Parameters are assigned in a different order from their position, but each goes to its own
     * field. The date argument lands in taskDate, which getBelongDate returns.
     */
    public FinishedModel(String taskId, String listingId, String taskName, int taskType, String taskDate, int status, List<FinishedModel> models, boolean isCheck) {
        this.listingId = listingId;
        this.taskName = taskName;
        this.taskType = taskType;
        this.taskId = taskId;
        this.taskDate = taskDate;
        this.status = status;
        this.models = models;
        this.isCheck = isCheck;
    }

    /**
     * Returns the taskDate field. A row built with taskDate "2" (any string) returns that same
     * string here until setBelongDate replaces it.
     */
    public String getBelongDate() {
        return taskDate;
    }

    public CompanyLabelModel getCompanyLabelModel() {
        return companyLabelModel;
    }

    public int getDistance() {
        return distance;
    }

    public TodoEntity getEntity() {
        return entity;
    }

    public int getFinishChildNum() {
        return finishChildNum;
    }

    public int getIsMark() {
        return isMark;
    }

    public int getIsSkipHoliday() {
        return isSkipHoliday;
    }

    public int getIsSkipWeekend() {
        return isSkipWeekend;
    }

    public List<LabelData> getLabelList() {
        return labelList;
    }

    public LabelListModel getLabelListModel() {
        return labelListModel;
    }

    public List<TodoLabelEntity> getLabels() {
        return labels;
    }

    public String getListingId() {
        return listingId;
    }

    public String getListingName() {
        return listingName;
    }

    public String getLocation() {
        return location;
    }

    public TaskListModel getModel() {
        return model;
    }

    public List<FinishedModel> getModels() {
        return models;
    }

    public int getModify_todo_per() {
        return modify_todo_per;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public List<PullTaskLabelModel> getPullLabels() {
        return pullLabels;
    }

    public String getRecurrenceEndDate() {
        return recurrenceEndDate;
    }

    public String getRecurrenceRule() {
        return recurrenceRule;
    }

    public int getStatus() {
        return status;
    }

    public String getStructuredLocation() {
        return structuredLocation;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getTotalChildNum() {
        return totalChildNum;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isLoadSQL() {
        return isLoadSQL;
    }

    public void setBelongDate(String taskDate) {
        this.taskDate = taskDate;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCompanyLabelModel(CompanyLabelModel companyLabelModel) {
        this.companyLabelModel = companyLabelModel;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEntity(TodoEntity entity) {
        this.entity = entity;
    }

    public void setFinishChildNum(int finishChildNum) {
        this.finishChildNum = finishChildNum;
    }

    public void setIsMark(int isMark) {
        this.isMark = isMark;
    }

    public void setIsSkipHoliday(int isSkipHoliday) {
        this.isSkipHoliday = isSkipHoliday;
    }

    public void setIsSkipWeekend(int isSkipWeekend) {
        this.isSkipWeekend = isSkipWeekend;
    }

    public void setLabelList(List<LabelData> labelList) {
        this.labelList = labelList;
    }

    public void setLabelListModel(LabelListModel labelListModel) {
        this.labelListModel = labelListModel;
    }

    public void setLabels(List<TodoLabelEntity> labels) {
        this.labels = labels;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public void setListingName(String listingName) {
        this.listingName = listingName;
    }

    public void setLoadSQL(boolean loadSQL) {
        isLoadSQL = loadSQL;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setModel(TaskListModel model) {
        this.model = model;
    }

    public void setModels(List<FinishedModel> models) {
        this.models = models;
    }

    public void setModify_todo_per(int modify_todo_per) {
        this.modify_todo_per = modify_todo_per;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public void setPullLabels(List<PullTaskLabelModel> pullLabels) {
        this.pullLabels = pullLabels;
    }

    public void setRecurrenceEndDate(String recurrenceEndDate) {
        this.recurrenceEndDate = recurrenceEndDate;
    }

    public void setRecurrenceRule(String recurrenceRule) {
        this.recurrenceRule = recurrenceRule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStructuredLocation(String structuredLocation) {
        this.structuredLocation = structuredLocation;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTotalChildNum(int totalChildNum) {
        this.totalChildNum = totalChildNum;
    }

    @NonNull
    @Override
    public FinishedModel clone() {
        try {
            FinishedModel finishedModel = (FinishedModel) super.clone();
            // Swaps the shared TaskListModel for whatever its own clone returns; a null model is
            // left null.
            TaskListModel model = finishedModel.getModel();
            if (model != null) {
                finishedModel.setModel(model.clone());
            }
            TodoEntity entity = finishedModel.getEntity();
            if (entity != null) {
                finishedModel.setEntity(entity.clone());
            }
            return finishedModel;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
