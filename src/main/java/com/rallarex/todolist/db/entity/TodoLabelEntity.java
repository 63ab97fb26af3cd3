package com.rallarex.todolist.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "todo_label_ref",
        indices = {@Index(value = "todo_id"), @Index(value = "label_id")},
        primaryKeys = {"todo_id", "label_id"})
public class TodoLabelEntity implements Cloneable{
    @NonNull
    @ColumnInfo(name = "todo_id")
    private String todoId;

    @NonNull
    @ColumnInfo(name = "label_id")
    private String labelId;

    public String getLabelId() {
        return labelId;
    }

    public String getTodoId() {
        return todoId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    // Leaves both ids null, so set them before inserting, since both columns are NOT NULL.
    public TodoLabelEntity(){}

    public TodoLabelEntity(String todoId, String labelId) {
        this.todoId = todoId;
        this.labelId = labelId;
    }

    @NonNull
    @Override
    public TodoLabelEntity clone() {
        try {
            return (TodoLabelEntity)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
