package com.rallarex.todolist.db.model;

import androidx.room.ColumnInfo;

public class TaskLabelData {
    @ColumnInfo(name = "todo_id")
    private String taskId;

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

    public String getTaskId() {
        return taskId;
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

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
