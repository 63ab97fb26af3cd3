/*
 * Holds counts, three int button values and a list of shared projects, each stored and returned
 * exactly as set.
 */
package com.rallarex.todolist.model;

import java.util.List;

/**
 * 与我分享列表返回数据
 */
public class ShareWithMeAndTaskModel {

    private String todos;
    private String todos_total;
    private String todos_unread;
    private int project_btn;
    private int todo_btn;
    private int list_btn;
    /**
     * Each project is a ShareWithMeModel, which can hold further ShareWithMeModel entries in its
     * own lists, so the data here may form a tree.
     */
    private List<ShareWithMeModel> projects;

    public String getTodos() {
        return todos;
    }

    public String getTodos_total() {
        return todos_total;
    }

    public String getTodos_unread() {
        return todos_unread;
    }

    public int getProject_btn() {
        return project_btn;
    }

    public int getTodo_btn() {
        return todo_btn;
    }

    public int getList_btn() {
        return list_btn;
    }

    public List<ShareWithMeModel> getProjects() {
        return projects;
    }

    public void setTodos(String todos) {
        this.todos = todos;
    }

    public void setTodos_total(String todos_total) {
        this.todos_total = todos_total;
    }

    public void setTodos_unread(String todos_unread) {
        this.todos_unread = todos_unread;
    }

    public void setProject_btn(int project_btn) {
        this.project_btn = project_btn;
    }

    public void setTodo_btn(int todo_btn) {
        this.todo_btn = todo_btn;
    }

    public void setList_btn(int list_btn) {
        this.list_btn = list_btn;
    }

    public void setProjects(List<ShareWithMeModel> projects) {
        this.projects = projects;
    }


}
