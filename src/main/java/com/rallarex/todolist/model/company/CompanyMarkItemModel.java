package com.rallarex.todolist.model.company;

import com.rallarex.todolist.model.PullTaskModel;

import java.util.List;

public class CompanyMarkItemModel {
    private int add_list_per;
    private int add_todo_per;
    private int del_list_per;
    private int del_todo_per;
    private String image_url;
    private int modify_list_per;
    private int modify_todo_per;
    /**
     * Kept separate from the six _per fields; nothing here combines them or checks them against
     * one another.
     */
    private int permission;
    private String project_title;
    private String project_uuid;
    /**
     * Stored and returned by reference, and null until setTodos runs, so readers must check before
     * iterating.
     */
    private List<PullTaskModel> todos;

    public int getAdd_list_per() {
        return add_list_per;
    }

    public int getAdd_todo_per() {
        return add_todo_per;
    }

    public int getDel_list_per() {
        return del_list_per;
    }

    public int getDel_todo_per() {
        return del_todo_per;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getModify_list_per() {
        return modify_list_per;
    }

    public int getModify_todo_per() {
        return modify_todo_per;
    }

    public int getPermission() {
        return permission;
    }

    public String getProject_title() {
        return project_title;
    }

    public String getProject_uuid() {
        return project_uuid;
    }

    public List<PullTaskModel> getTodos() {
        return todos;
    }

    public void setAdd_list_per(int add_list_per) {
        this.add_list_per = add_list_per;
    }

    public void setAdd_todo_per(int add_todo_per) {
        this.add_todo_per = add_todo_per;
    }

    public void setDel_list_per(int del_list_per) {
        this.del_list_per = del_list_per;
    }

    public void setDel_todo_per(int del_todo_per) {
        this.del_todo_per = del_todo_per;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setModify_list_per(int modify_list_per) {
        this.modify_list_per = modify_list_per;
    }

    public void setModify_todo_per(int modify_todo_per) {
        this.modify_todo_per = modify_todo_per;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setProject_title(String project_title) {
        this.project_title = project_title;
    }

    public void setProject_uuid(String project_uuid) {
        this.project_uuid = project_uuid;
    }

    public void setTodos(List<PullTaskModel> todos) {
        this.todos = todos;
    }
}
