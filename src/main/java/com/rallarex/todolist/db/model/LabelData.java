package com.rallarex.todolist.db.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import java.io.Serializable;

public class LabelData implements Serializable,Cloneable {
    @ColumnInfo(name = "todo_id")
    private String todoId;
    @ColumnInfo(name = "label_id")
    private String labelId;
    @ColumnInfo(name = "name")
    private String labelName;
    @ColumnInfo(name = "structured_location")
    private String structuredLocation;
    @ColumnInfo(name = "location")
    private String location;

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLocation() {
        return location;
    }

    public String getStructuredLocation() {
        return structuredLocation;
    }

    public String getTodoId() {
        return todoId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setStructuredLocation(String structuredLocation) {
        this.structuredLocation = structuredLocation;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    /**
     * A shallow copy is enough because every field is an immutable String, so editing the copy
     * through its setters leaves the original unchanged.
     */
    @NonNull
    @Override
    public LabelData clone()  {
        try {
            return (LabelData)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
