package com.rallarex.todolist.db.model;

import androidx.room.ColumnInfo;

import java.util.Date;

public class TodoListResultData {
    @ColumnInfo(name = "todo_id")
    private String todoId;
    @ColumnInfo(name = "title")
    private String todoTitle;
    @ColumnInfo(name = "is_finish")
    private int isFinish;
    @ColumnInfo(name = "update_time")
    private Date updateTime;
    @ColumnInfo(name = "notice_time")
    private Date noticeTime;
    @ColumnInfo(name = "belong_date")
    private Date belongDate;
    @ColumnInfo(name = "project_id")
    private String listingId;
    @ColumnInfo(name = "p_id")
    private String parentId;
    @ColumnInfo(name = "remark")
    private String remark;

    public Date getBelongDate() {
        return belongDate;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public String getListingId() {
        return listingId;
    }

    public Date getNoticeTime() {
        return noticeTime;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRemark() {
        return remark;
    }

    public String getTodoId() {
        return todoId;
    }

    public String getTodoTitle() {
        return todoTitle;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setBelongDate(Date belongDate) {
        this.belongDate = belongDate;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public void setNoticeTime(Date noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    public void setTodoTitle(String todoTitle) {
        this.todoTitle = todoTitle;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
