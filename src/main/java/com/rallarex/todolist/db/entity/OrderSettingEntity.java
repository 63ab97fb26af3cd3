/*
 * Room entity for table order_setting, storing one order_by string per listing_id. Because
 * listing_id is the primary key, each listing has at most one row.
 */
package com.rallarex.todolist.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "order_setting")
public class OrderSettingEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "listing_id")
    private String listingId;

    /**
     * Nullable text column; nothing here checks its format.
     */
    @ColumnInfo(name="order_by")
    private String orderBy;

    public String getListingId() {
        return listingId;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
