/*
 * Holds the fields of one push message: type, action, remark, ids and flags. Accessors are plain
 * field reads and writes, so interpreting type or action is left to callers.
 */
package com.rallarex.todolist.model;

/**
 * 极光推送消息
 **/
public class JPushModel {

    private String type;
    private String action;
    private String remark;
    /**
     * isAt and taskIsLocal are ints while isCompany is a boolean; the int ones carry whatever
     * numbers the sender puts in them.
     */
    private int isAt;
    private int taskIsLocal;
    /**
     * taskId and id are separate string fields; neither accessor falls back to the other.
     */
    private String taskId;
    private boolean isCompany;
    private String id;

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public int getIsAt() {
        return isAt;
    }

    public String getRemark() {
        return remark;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskIsLocal() {
        return taskIsLocal;
    }

    public String getType() {
        return type;
    }

    public boolean isCompany() {
        return isCompany;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCompany(boolean company) {
        isCompany = company;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAt(int isAt) {
        this.isAt = isAt;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskIsLocal(int taskIsLocal) {
        this.taskIsLocal = taskIsLocal;
    }

    public void setType(String type) {
        this.type = type;
    }
}
