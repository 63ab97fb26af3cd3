/*
 * Holds one task's values for Room. The @ColumnInfo fields are filled from the result columns they
 * name, and fields with no annotation map to columns with the same name as the field. The @Ignore
 * fields are skipped by Room, so callers must fill them afterwards. clone() gives a shallow copy,
 * and toString() renders the values as a single text line.
 */
package com.rallarex.todolist.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.rallarex.todolist.db.model.LabelData;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Cloneable so that super.clone() in clone() succeeds; without it, every call would end
 * in the catch branch. It is also Serializable with no serialVersionUID, so field changes break
 * earlier serialized copies.
 */
public class TaskListModel implements Serializable, Cloneable {

    /**
     * Room matches these name attributes, not the Java field names, against result columns.
     * Renaming a Java field leaves the mapping unchanged, but changing a name attribute requires
     * the query or table column to change with it.
     */
    @ColumnInfo(name = "todo_id")
    private String todoId;//任务id
    @ColumnInfo(name = "title")
    private String todoTitle;//任务标题
    @ColumnInfo(name = "remark")
    private String remark;//任务备注
    @ColumnInfo(name = "p_id")
    private String parentId;//父任务id
    @ColumnInfo(name = "project_id")
    private String listingId;//归属清单id
    @ColumnInfo(name = "name")
    private String listingName;//清单名称
    @ColumnInfo(name = "image_url")
    private String listingIcon;//清单图标
    @ColumnInfo(name = "belong_date")
    private String belongDate;//所属时间
    @ColumnInfo(name = "notice_time")
    private String noticeTime;//提醒时间
    @ColumnInfo(name = "files")
    private String files;//附件
    /**
     * isFinish, isMark and isEntrust are raw int flags with no range check, and each reads 0 until
     * set.
     */
    @ColumnInfo(name = "is_finish")
    private int isFinish;//任务状态
    @ColumnInfo(name = "is_mark")
    private int isMark;
    @ColumnInfo(name = "create_time")
    private String createTime;//创建时间
    @ColumnInfo(name = "update_time")
    private String updateTime;//更新时间
    /**
     * orderBy is a String, so sorting on it compares text unless callers parse it; as text, "10"
     * sorts before "9".
     */
    @ColumnInfo(name = "order_by")
    private String orderBy;//排序
    @ColumnInfo(name = "structured_location")
    private String structuredLocation;//详细位置信息
    @ColumnInfo(name = "location")
    private String location;//位置信息
    @ColumnInfo(name = "is_entrust")
    private int isEntrust;
    @ColumnInfo(name = "complete_date")
    private String completeDate;//完成时间
    @ColumnInfo(name = "recurrence_rule")
    private String recurrenceRule;//重复规则
    @ColumnInfo(name = "recurrence_end_date")
    private String recurrenceEndDate;//重复结束时间
    @ColumnInfo(name = "is_skip_holiday")
    private int isSkipHoliday;//遇到节假日法定假日顺延提醒
    @ColumnInfo(name = "is_skip_weekend")
    private int isSkipWeekend;//遇到节假日中周六周末顺延提醒
    private int recurrence_next_type;//重复类型
    /**
     * defaultValue is SQL expression text that applies only where Room builds a table column from
     * this field. The Java field itself still starts at 0 whatever the default says.
     */
    @ColumnInfo(name = "is_phone", defaultValue = "0")
    private int isPhone;//是否电话提醒，默认0
    /**
     * The inner single quotes make the default an SQL string literal rather than an identifier.
     * The Java field itself starts null.
     */
    @ColumnInfo(name = "at_uids", defaultValue = "''")
    private String atUids;//@的用户id集合


    @Ignore
    private int itemType;//ItemType的类型
    /**
     * Ignored by Room, so it is null after a query until a caller assigns a list; clone() shares
     * this same list object with the copy.
     */
    @Ignore
    private List<LabelData> labelList;//当前任务所有标签
    /**
     * totalChildNum and finishChildNum are ignored by Room and never computed here, so callers
     * must fill both before reading them.
     */
    @Ignore
    private int totalChildNum;//父控件总子任务数
    @Ignore
    private int finishChildNum;//父控件完成子任务数
    /**
     * The three tomato fields carry no annotation, so Room maps each to a column with its exact
     * snake_case field name.
     */
    private int plan_tomato;
    private int tomato_second;
    private int finish_tomato;

    public String getAtUids() {
        return atUids;
    }

    public String getBelongDate() {
        return belongDate;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFiles() {
        return files;
    }

    public int getFinishChildNum() {
        return finishChildNum;
    }

    public int getFinish_tomato() {
        return finish_tomato;
    }

    public int getIsEntrust() {
        return isEntrust;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getIsMark() {
        return isMark;
    }

    public int getIsPhone() {
        return isPhone;
    }

    public int getIsSkipHoliday() {
        return isSkipHoliday;
    }

    public int getIsSkipWeekend() {
        return isSkipWeekend;
    }

    public int getItemType() {
        return itemType;
    }

    public List<LabelData> getLabelList() {
        return labelList;
    }

    public String getListingIcon() {
        return listingIcon;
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

    public String getNoticeTime() {
        return noticeTime;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getParentId() {
        return parentId;
    }

    public int getPlan_tomato() {
        return plan_tomato;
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

    public String getStructuredLocation() {
        return structuredLocation;
    }

    public String getTodoId() {
        return todoId;
    }

    public String getTodoTitle() {
        return todoTitle;
    }

    public int getTomato_second() {
        return tomato_second;
    }

    public int getTotalChildNum() {
        return totalChildNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    public void setBelongDate(String belongDate) {
        this.belongDate = belongDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setFinishChildNum(int finishChildNum) {
        this.finishChildNum = finishChildNum;
    }

    public void setFinish_tomato(int finish_tomato) {
        this.finish_tomato = finish_tomato;
    }

    public void setIsEntrust(int isEntrust) {
        this.isEntrust = isEntrust;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setIsMark(int isMark) {
        this.isMark = isMark;
    }

    public void setIsPhone(int isPhone) {
        this.isPhone = isPhone;
    }

    public void setIsSkipHoliday(int isSkipHoliday) {
        this.isSkipHoliday = isSkipHoliday;
    }

    public void setIsSkipWeekend(int isSkipWeekend) {
        this.isSkipWeekend = isSkipWeekend;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLabelList(List<LabelData> labelList) {
        this.labelList = labelList;
    }

    public void setListingIcon(String listingIcon) {
        this.listingIcon = listingIcon;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public void setListingName(String listingName) {
        this.listingName = listingName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPlan_tomato(int plan_tomato) {
        this.plan_tomato = plan_tomato;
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

    public void setStructuredLocation(String structuredLocation) {
        this.structuredLocation = structuredLocation;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    public void setTodoTitle(String todoTitle) {
        this.todoTitle = todoTitle;
    }

    public void setTomato_second(int tomato_second) {
        this.tomato_second = tomato_second;
    }

    public void setTotalChildNum(int totalChildNum) {
        this.totalChildNum = totalChildNum;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Builds one line in declaration order, wrapping String values in single quotes and
        // leaving ints bare.
        final StringBuilder builder = new StringBuilder("TaskListModel{");
        builder.append("todoId='").append(todoId).append('\'');
        builder.append(", todoTitle='").append(todoTitle).append('\'');
        builder.append(", remark='").append(remark).append('\'');
        builder.append(", parentId='").append(parentId).append('\'');
        builder.append(", listingId='").append(listingId).append('\'');
        builder.append(", listingName='").append(listingName).append('\'');
        builder.append(", listingIcon='").append(listingIcon).append('\'');
        builder.append(", belongDate='").append(belongDate).append('\'');
        builder.append(", noticeTime='").append(noticeTime).append('\'');
        builder.append(", files='").append(files).append('\'');
        // Int fields are appended without quotes, for example isFinish=0.
        builder.append(", isFinish=").append(isFinish);
        builder.append(", isMark=").append(isMark);
        builder.append(", createTime='").append(createTime).append('\'');
        builder.append(", updateTime='").append(updateTime).append('\'');
        builder.append(", orderBy='").append(orderBy).append('\'');
        builder.append(", structuredLocation='").append(structuredLocation).append('\'');
        builder.append(", location='").append(location).append('\'');
        builder.append(", isEntrust=").append(isEntrust);
        builder.append(", completeDate='").append(completeDate).append('\'');
        builder.append(", recurrenceRule='").append(recurrenceRule).append('\'');
        builder.append(", recurrenceEndDate='").append(recurrenceEndDate).append('\'');
        builder.append(", isSkipHoliday=").append(isSkipHoliday);
        builder.append(", isSkipWeekend=").append(isSkipWeekend);
        builder.append(", recurrence_next_type=").append(recurrence_next_type);
        builder.append(", isPhone=").append(isPhone);
        builder.append(", atUids='").append(atUids).append('\'');
        builder.append(", plan_tomato=").append(plan_tomato);
        builder.append(", tomato_second=").append(tomato_second);
        builder.append(", finish_tomato=").append(finish_tomato);
        builder.append(", totalChildNum=").append(totalChildNum);
        builder.append(", finishChildNum=").append(finishChildNum);
        // labelList is rendered through the list's own toString, so each LabelData appears as its
        // toString gives it, and a null list prints as null.
        builder.append(", labelList=").append(labelList);
        builder.append('}');
        return builder.toString();
    }

    @NonNull
    @Override
    public TaskListModel clone() {
        // Object.clone copies each field value into a new instance. Ints are duplicated, but
        // String and List fields point to the same objects, so changing labelList's contents
        // through the copy also changes them in the original.
        try {
            // Because the class implements Cloneable, Object.clone does not throw here.
            return (TaskListModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }


}
