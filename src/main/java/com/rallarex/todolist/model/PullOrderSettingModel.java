/*
 * Carries an id and an order_by string, with uuid filled by Room from a column named listing_id
 * rather than from its own name.
 */
package com.rallarex.todolist.model;

import androidx.room.ColumnInfo;

public class PullOrderSettingModel {
    @ColumnInfo(name = "listing_id")
    private String uuid;
    private String order_by;

    public String getOrder_by() {
        return order_by;
    }

    public String getUuid() {
        return uuid;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
