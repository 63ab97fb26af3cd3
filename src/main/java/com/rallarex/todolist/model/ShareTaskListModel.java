/*
 * Holds label entries, two pairs of task lists and several permission values, all set and read
 * through accessors without checks. Two of the lists use accessor names that differ from their
 * fields. Code going through accessors must therefore pair getUnfinishList with setUnfinish and
 * getFinishedList with setFinished.
 */
package com.rallarex.todolist.model;

import com.rallarex.todolist.model.company.CompanyMarkItemModel;

import java.util.List;

public class ShareTaskListModel {
    private List<CompanyMarkItemModel> list;//标签
    private List<PullTaskModel> unfinish_list;//未完成任务列表
    private List<PullTaskModel> finish_list;//已完成任务列表
    /**
     * Separate from unfinish_list above; each has its own accessors and nothing copies one into
     * the other.
     */
    private List<PullTaskModel> unfinish;//未完成任务列表
    private List<PullTaskModel> finished;//已完成任务列表
    private int add_per;//添加权限
    private int del_per;//删除权限
    private int modiy_per;//修改权限
    /**
     * Stored alongside the three per-action ints and the PermissionModel in per; none is derived
     * from another, so each must be read on its own.
     */
    private int permission;
    private PermissionModel per;

    public int getAdd_per() {
        return add_per;
    }

    public int getDel_per() {
        return del_per;
    }

    public List<PullTaskModel> getFinish_list() {
        return finish_list;
    }

    /**
     * Returns the finished field, the one written by setFinished, not finish_list.
     */
    public List<PullTaskModel> getFinishedList() {
        return finished;
    }

    public List<CompanyMarkItemModel> getList() {
        return list;
    }

    public int getModiy_per() {
        return modiy_per;
    }

    public PermissionModel getPer() {
        return per;
    }

    public int getPermission() {
        return permission;
    }

    public List<PullTaskModel> getUnfinishList() {
        return unfinish;
    }

    public List<PullTaskModel> getUnfinish_list() {
        return unfinish_list;
    }

    public void setAdd_per(int add_per) {
        this.add_per = add_per;
    }

    public void setDel_per(int del_per) {
        this.del_per = del_per;
    }

    public void setFinish_list(List<PullTaskModel> finish_list) {
        this.finish_list = finish_list;
    }

    public void setFinished(List<PullTaskModel> finished) {
        this.finished = finished;
    }

    public void setList(List<CompanyMarkItemModel> list) {
        this.list = list;
    }

    public void setModiy_per(int modiy_per) {
        this.modiy_per = modiy_per;
    }

    public void setPer(PermissionModel per) {
        this.per = per;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setUnfinish(List<PullTaskModel> unfinish) {
        this.unfinish = unfinish;
    }

    public void setUnfinish_list(List<PullTaskModel> unfinish_list) {
        this.unfinish_list = unfinish_list;
    }


}
