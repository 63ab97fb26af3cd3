package com.rallarex.todolist.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "todo")
public class TodoEntity implements Serializable, Cloneable{
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "todo_id")
    private String todoId;
    @Ignore
    private String del_childs;

    @ColumnInfo(name = "update_time")
    private String updateTime;

    /**
     * defaultValue only sets the SQL DEFAULT in the generated schema. An entity built in Java
     * still starts with atUids null, unlike remark and belongDate, which start as empty strings.
     */
    @ColumnInfo(defaultValue = "''",name = "at_uids")
    private String atUids;

    @ColumnInfo(name = "remark")
    private String remark = "";

    @ColumnInfo(name = "notice_time")
    private String noticeTime;

    /**
     * Primitive int columns are NOT NULL in Room's schema, so each flag stores 0 when left unset.
     * The defaultValue matters for rows written by raw SQL or by a migration that omits the
     * column.
     */
    @ColumnInfo(name = "is_phone", defaultValue = "0")
    private int isPhone;

    @ColumnInfo(name = "is_mark")
    private int isMark;

    @ColumnInfo(name = "is_finish")
    private int isFinish;

    @ColumnInfo(name = "create_time")
    private String createTime;

    @ColumnInfo(name = "belong_date")
    private String belongDate = "";

    @ColumnInfo(name = "child_order", defaultValue = "0")
    private int childOrder;

    @ColumnInfo(name = "recurrence_rule")
    private String recurrenceRule;

    @ColumnInfo(name = "recurrence_next_type",defaultValue = "0")
    private int recurrence_next_type;

    @ColumnInfo(name = "project_id")
    private String listingId;

    @ColumnInfo(name = "title")
    private String todoTitle;

    @ColumnInfo(name = "p_id")
    private String parentId;

    @ColumnInfo(name = "is_entrust", defaultValue = "0")
    private int isEntrust;

    @ColumnInfo(name = "plan_tomato", defaultValue = "0")
    private int plan_tomato;

    @ColumnInfo(name = "recurrence_end_date")
    private String recurrenceEndDate;

    @ColumnInfo(name = "is_skip_holiday")
    private int isSkipHoliday;

    @ColumnInfo(name = "is_skip_weekend")
    private int isSkipWeekend;

    @ColumnInfo(name = "finish_tomato", defaultValue = "0")
    private int finish_tomato;

    @ColumnInfo(name = "tomato_second", defaultValue = "0")
    private int tomato_second;

    @ColumnInfo(name = "structured_location")
    private String structuredLocation = "";

    @ColumnInfo(name = "location")
    private String location = "";

    @Ignore
    public List<TodoLabelEntity> labelList;

    @ColumnInfo(name = "files")
    private String files = "";

    @Ignore
    public List<TodoEntity> childList;


    @ColumnInfo(name = "complete_date")
    private String completeDate = "";

    public String getAtUids() {
        return atUids;
    }

    public String getBelongDate() {
        return belongDate;
    }

    public List<TodoEntity> getChildList() {
        return childList;
    }

    public int getChildOrder() {
        return childOrder;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDel_childs() {
        return del_childs;
    }

    public String getFiles() {
        return files;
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

    public List<TodoLabelEntity> getLabelList() {
        return labelList;
    }

    public String getListingId() {
        return listingId;
    }

    public String getLocation() {
        return location;
    }

    public String getNoticeTime() {
        return noticeTime;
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

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    public void setBelongDate(String belongDate) {
        this.belongDate = belongDate;
    }

    public void setChildList(List<TodoEntity> childList) {
        this.childList = childList;
    }

    public void setChildOrder(int childOrder) {
        this.childOrder = childOrder;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDel_childs(String del_childs) {
        this.del_childs = del_childs;
    }

    public void setFiles(String files) {
        this.files = files;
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

    public void setLabelList(List<TodoLabelEntity> labelList) {
        this.labelList = labelList;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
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

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * super.clone copies every field by value, so the copy's labelList and childList are the same
     * list objects as the original's. A change made to a list through one object shows through the
     * other, while reassigning a String or int on the copy does not affect the original. Because
     * the class implements Cloneable, Object.clone does not throw here and the catch branch is not
     * reached.
     */
    @NonNull
    @Override
    public TodoEntity clone() {
        try {
            return (TodoEntity)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
