/*
 * Holds three int fields, add_todo_per, del_todo_per and modify_todo_per, with getters and
 * setters. Nothing here interprets their values, and each reads 0 until its setter runs.
 */
package com.rallarex.todolist.model;

public class PermissionModel {
    private int add_todo_per;
    private int del_todo_per;
    private int modify_todo_per;

    public int getAdd_todo_per() {
        return add_todo_per;
    }

    public int getDel_todo_per() {
        return del_todo_per;
    }

    public int getModify_todo_per() {
        return modify_todo_per;
    }

    public void setAdd_todo_per(int add_todo_per) {
        this.add_todo_per = add_todo_per;
    }

    public void setDel_todo_per(int del_todo_per) {
        this.del_todo_per = del_todo_per;
    }

    public void setModify_todo_per(int modify_todo_per) {
        this.modify_todo_per = modify_todo_per;
    }
}
