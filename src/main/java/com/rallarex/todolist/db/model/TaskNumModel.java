package com.rallarex.todolist.db.model;

import androidx.room.ColumnInfo;

public class TaskNumModel {

    @ColumnInfo(name = "p_id")
    private String todoPId;

    @ColumnInfo(name = "project_id")
    private String listingId;

    /**
     * This field has no annotation, so a query must name a result column num to fill it; otherwise
     * it stays 0.
     */
    private int num;

    public void setTodoPId(String todoPId) {
        this.todoPId = todoPId;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public String getTodoPId() {
        return todoPId;
    }

    public String getListingId() {
        return listingId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
