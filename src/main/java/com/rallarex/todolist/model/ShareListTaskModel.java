package com.rallarex.todolist.model;

/**
 * 组织下所有任务列表数据
 */
public class ShareListTaskModel {
    /**
     * Null until setTodos runs. The whole payload sits in this one object.
     */
    private ShareTaskListModel todos;

    public ShareTaskListModel getTodos() {
        return todos;
    }

    public void setTodos(ShareTaskListModel todas) {
        this.todos = todas;
    }



}
