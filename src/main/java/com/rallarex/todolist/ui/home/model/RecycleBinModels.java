/*
 * Holds one page of recycle-bin entries: a list of RecycleBinModel items plus a total kept as a
 * String, both null until their setters run.
 */
package com.rallarex.todolist.ui.home.model;

import java.util.List;

/**
 * 描述： 回收站列表模型
 */
public class RecycleBinModels {

    private List<RecycleBinModel> list;
    private String total;

    public List<RecycleBinModel> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<RecycleBinModel> list) {
        this.list = list;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
