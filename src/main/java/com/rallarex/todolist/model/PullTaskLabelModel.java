package com.rallarex.todolist.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.io.Serializable;

public class PullTaskLabelModel implements Serializable, Cloneable {

    private @ColumnInfo(name = "label_id")
    String label_uuid;

    private @ColumnInfo(name = "todo_id")
    String todo_uuid;

    @Ignore
    private String name;

    @Ignore
    private String uuid;

    @Ignore
    private String label_name;

    public String getLabel_name() {
        return label_name;
    }

    public String getLabel_uuid() {
        return label_uuid;
    }

    public String getName() { return name; }

    public String getTodo_uuid() {
        return todo_uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setLabel_uuid(String label_uuid) {
        this.label_uuid = label_uuid;
    }

    public void setName(String name) { this.name = name; }

    public void setTodo_uuid(String todo_uuid) {
        this.todo_uuid = todo_uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    /**
     * super.clone copies each field, and all of them are Strings, so edits to the copy never reach
     * the original. The catch cannot run because the class implements Cloneable.
     */
    @Override
    @NonNull
    public PullTaskLabelModel clone() {
        try {
            return (PullTaskLabelModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }

    }
}
