package com.rallarex.todolist.db.model;

import androidx.room.ColumnInfo;

public class ChildTaskData {

    @ColumnInfo(name = "todo_id")
    private String todoId;

    @ColumnInfo(name = "title")
    private String todoTitle;

    @ColumnInfo(name = "is_finish")
    private int isFinish;

    public int getIsFinish() {
        return isFinish;
    }

    public String getTodoId() {
        return todoId;
    }

    public String getTodoTitle() {
        return todoTitle;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setTodoId(String todoId) {
        this.todoId = todoId;
    }

    public void setTodoTitle(String todoTitle) {
        this.todoTitle = todoTitle;
    }
}
