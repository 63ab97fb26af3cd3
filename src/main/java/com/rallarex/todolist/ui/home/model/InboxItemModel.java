package com.rallarex.todolist.ui.home.model;

import androidx.annotation.NonNull;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable is what lets super.clone in clone() copy the fields instead of throwing
 * CloneNotSupportedException.
 */
public class InboxItemModel implements Serializable, Cloneable {
    //当前todo的id
    private String todoId;
    //当前todo的选择状态
    private boolean isChecked;
    //当前todo的完成状态
    private int isFinish;
    //当前todo的名字
    private String todoTitle;
    //当前todo的截止时间
    private String belongDate;
    //当前分组的分组名称
    private String groupTitle;
    //每个分组下的Todo列表
    private List<InboxItemModel> datas;
    /**
     * The one-argument constructor starts this at 1, and the eight-argument constructor stores
     * whatever it is given; nothing else in the class reads or changes it.
     */
    private int status;

    private String p_uuid;
    private String create_time;//创建时间
    private String complete_date;//完成时间
    private String files;
    /**
     * labels and labelList are independent lists, and nothing here converts one into the other, so
     * code that edits one must update the other itself.
     */
    private List<PullTaskLabelModel> labels;//后台返回的标签数据
    private List<LabelData> labelList;//自己存本地数据库的标签
    /*
     * finish_child_num 子任务完成数量
     * total_child_num  子任务总数量
     */
    private int finishChildNum;
    /**
     * These int counts are separate from the String counts childFinishedCount and childTotalCount
     * further down; setting one pair leaves the other pair unchanged.
     */
    private int totalChildNum;
    /**
     * Only the one-argument constructor assigns this, so rows built with the eight-argument
     * constructor read 0 until setMultityType is called.
     */
    private int multityType;

    /**
     * model and entity are the only fields that clone replaces with copies; every other reference,
     * including all lists, is shared between the original and its clone.
     */
    private TaskListModel model;//清单
    private TodoEntity entity;

    private String listingId;//清单id
    private String listingName;//清单名
    private String childFinishedCount;//子任务完成的个数
    private String childTotalCount;//子任务总数据
    private int recurrence_next_type;//下次周期
    private String notice_time;//通知时间
    private String recurrenceRule;//重复规则
    private int isMark;//是否被标记
    private int isSkipHoliday;//是否跳过节假日
    private int isSkipWeekend;//是否跳过周末
    private String location;
    private String structuredLocation;
    private String remark;
    private List<PullTaskModel> child;
    private boolean isLoadSQL;//标记数据是否从数据库加载
    private String lastBelongDate;//用于存放列表显示的 日期
    private String recurrenceEndDate;//重复规则结束日期

    private int modify_todo_per;

    public InboxItemModel(int multityType) {
        this.multityType = multityType;
        this.todoId = "";
        this.isChecked = false;
        this.isFinish = 0;
        this.todoTitle = "";
        this.belongDate = "";
        this.groupTitle = "";
        // Each row gets its own ArrayList here, so group rows built this way never share a child
        // list and can be added to at once.
        this.datas = new ArrayList<>();
        this.status = 1;
    }

    public String getBelongDate() {
        return belongDate;
    }

    public List<PullTaskModel> getChild() {
        return child;
    }

    public String getChildFinishedCount() {
        return childFinishedCount;
    }

    public String getChildTotalCount() {
        return childTotalCount;
    }

    public String getComplete_date() {
        return complete_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<InboxItemModel> getDatas() {
        return datas;
    }

    public TodoEntity getEntity() {
        return entity;
    }

    public String getFiles() {
        return files;
    }

    public int getFinishChildNum() {
        return finishChildNum;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public int getIsFinish() {
        return isFinish;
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

    public List<PullTaskLabelModel> getLabels() {
        return labels;
    }

    public String getLastBelongDate() {
        return lastBelongDate;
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

    public int getModify_todo_per() {
        return modify_todo_per;
    }

    public int getMultityType() {
        return multityType;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public String getP_uuid() {
        return p_uuid;
    }

    public String getRecurrenceEndDate() {
        return recurrenceEndDate;
    }

    public String getRecurrenceRule() {
        return recurrenceRule;
    }

    public int getRecurrence_next_type() {
        return recurrence_next_type;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStructuredLocation() {
        return structuredLocation;
    }

    public String getTodoId() {
        return todoId;
    }

    public String getTodoTitle() {
        return todoTitle;
    }

    public int getTotalChildNum() {
        return totalChildNum;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isLoadSQL() {
        return isLoadSQL;
    }

    public void setBelongDate(String belongDate) {
        this.belongDate = belongDate;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChild(List<PullTaskModel> child) {
        this.child = child;
    }

    public void setChildFinishedCount(String childFinishedCount) {
        this.childFinishedCount = childFinishedCount;
    }

    public void setChildTotalCount(String childTotalCount) {
        this.childTotalCount = childTotalCount;
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDatas(List<InboxItemModel> datas) {
        this.datas = datas;
    }

    public void setEntity(TodoEntity entity) {
        this.entity = entity;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setFinishChildNum(int finishChildNum) {
        this.finishChildNum = finishChildNum;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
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

    public void setLabels(List<PullTaskLabelModel> labels) {
        this.labels = labels;
    }

    public void setLastBelongDate(String lastBelongDate) {
        this.lastBelongDate = lastBelongDate;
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

    public void setModify_todo_per(int modify_todo_per) {
        this.modify_todo_per = modify_todo_per;
    }

    public void setMultityType(int multityType) {
        this.multityType = multityType;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public void setP_uuid(String p_uuid) {
        this.p_uuid = p_uuid;
    }

    public void setRecurrenceEndDate(String recurrenceEndDate) {
        this.recurrenceEndDate = recurrenceEndDate;
    }

    public void setRecurrenceRule(String recurrenceRule) {
        this.recurrenceRule = recurrenceRule;
    }

    public void setRecurrence_next_type(int recurrence_next_type) {
        this.recurrence_next_type = recurrence_next_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStructuredLocation(String structuredLocation) {
        this.structuredLocation = structuredLocation;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    public void setTodoTitle(String todoTitle) {
        this.todoTitle = todoTitle;
    }

    public void setTotalChildNum(int totalChildNum) {
        this.totalChildNum = totalChildNum;
    }

    @Override
    public String toString() {
        return "InboxItemModel{" +
                "todoId='" + todoId + '\'' +
                ", todoTitle='" + todoTitle + '\'' +

                '}';
    }

    /**
     * Stores each argument exactly as given, so the caller's datas list becomes this row's list
     * and may be null. multityType stays 0 and every field not listed keeps its Java default.
     */
    public InboxItemModel(String todoId, boolean isChecked, int isFinish, String todoTitle, String belongDate, String groupTitle, List<InboxItemModel> datas, int status) {
        super();
        this.todoId = todoId;
        this.isChecked = isChecked;
        this.isFinish = isFinish;
        this.todoTitle = todoTitle;
        this.belongDate = belongDate;
        this.groupTitle = groupTitle;
        this.datas = datas;
        this.status = status;
    }

    /**
     * Object.clone copies every field, and then model and entity are swapped for the results of
     * their own clone(), so edits to those two objects on the copy do not reach the original.
     * Lists such as datas, labels, labelList and child are still the same objects in both, so
     * adding to copy.getDatas() also changes the original's list.
     */
    @NonNull
    @Override
    public InboxItemModel clone() {
        try {
            InboxItemModel itemModel = (InboxItemModel) super.clone();
            // 防御性拷贝，防止修改COPY而导致原数据更改
            itemModel.getLabels();
            // A null model or entity stays null in the copy.
            if (itemModel.getModel() != null) {
                itemModel.setModel(itemModel.getModel().clone());
            }
            if (itemModel.getEntity() != null) {
                itemModel.setEntity(itemModel.getEntity().clone());
            }
            return itemModel;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
