/*
 * Wraps a top-level list of CompanyLabelModel entries together with three integer fields, add_per,
 * del_per and modiy_per. Each field has a getter and setter of the same spelling.
 */
package com.rallarex.todolist.model.company;

import java.util.List;

public class CompanyModel {
    private int add_per;
    private int del_per;
    private int modiy_per;
    /**
     * Each entry may hold further CompanyLabelModel children through its own list, so this is the
     * root of a possibly nested structure.
     */
    private List<CompanyLabelModel> list;

    public int getAdd_per() {
        return add_per;
    }

    public int getDel_per() {
        return del_per;
    }

    public List<CompanyLabelModel> getList() {
        return list;
    }

    public int getModiy_per() {
        return modiy_per;
    }

    public void setAdd_per(int add_per) {
        this.add_per = add_per;
    }

    public void setDel_per(int del_per) {
        this.del_per = del_per;
    }

    public void setList(List<CompanyLabelModel> list) {
        this.list = list;
    }

    public void setModiy_per(int modiy_per) {
        this.modiy_per = modiy_per;
    }
}
