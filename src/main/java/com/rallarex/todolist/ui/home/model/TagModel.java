/*
 * Describes one tag a user can pick: its id, a parent id, its text, a plain and a structured
 * location string, and a checked flag, all given to the constructor. A LabelListModel can be
 * attached afterwards through setModel; the constructor leaves it null, so getModel returns null
 * until then. toString prints only the content, so two tags with the same text look identical in
 * logs.
 */
package com.rallarex.todolist.ui.home.model;

import com.rallarex.todolist.model.LabelListModel;

/**
 * 描述： 标签模型
 */
public class TagModel {

    private LabelListModel model;
    private String tId;
    private String pid;
    private String content;
    private  boolean isCheck;
    private  String location;
    private String structuredLocation;

    /**
     * The checked flag is the last argument, after both location strings; in SelectProModel it
     * sits in the middle.
     */
    public TagModel(String tId, String pid, String content, String location, String structuredLocation, boolean isCheck) {
        this.tId = tId;
        this.pid = pid;
        this.content = content;
        this.location = location;
        this.structuredLocation = structuredLocation;
        this.isCheck = isCheck;
    }

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public LabelListModel getModel() {
        return model;
    }

    public String getPid() {
        return pid;
    }

    public String getStructuredLocation() {
        return structuredLocation;
    }

    public String gettId() {
        return tId;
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

    public void setLocation(String location) {
        this.location = location;
    }

    public void setModel(LabelListModel model) {
        this.model = model;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStructuredLocation(String structuredLocation) {
        this.structuredLocation = structuredLocation;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    @Override
    public String toString() {
        return "TagModel{" +
                "content='" + content + '\'' +
                '}';
    }
}
