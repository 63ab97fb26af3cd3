/*
 * Represents one project in a pick list: an int id, the text to show, and whether it is currently
 * checked, with isCheck and setCheck as the toggle pair.
 */
package com.rallarex.todolist.ui.home.model;

/**
 * 描述： 选择项目模型
 */
public class SelectProModel {

    private int pId;
    private  boolean isCheck;
    private String content;

    public SelectProModel(int pId, boolean isCheck, String content) {
        this.pId = pId;
        this.isCheck = isCheck;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /**
     * The accessors are spelled getpId and setpId, matching the pId field.
     */
    public int getpId() {
        return pId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }
}
