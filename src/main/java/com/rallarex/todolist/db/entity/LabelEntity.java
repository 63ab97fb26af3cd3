/*
 * Room entity for table label, keyed by label_id, holding a name, location text, an order string
 * and order type, a parent id, a first-page flag and timestamps. @ColumnInfo maps the camelCase
 * fields to snake_case columns, so SQL queries must use column names such as label_id and p_id,
 * not the field names. It is Serializable, so instances can travel through Java serialization.
 */
package com.rallarex.todolist.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "label")
public class LabelEntity implements Serializable {
    /**
     * The key is a String supplied by the caller; nothing here generates it, and inserting a
     * second row with the same label_id conflicts.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "label_id")
    private String labelId;
    @ColumnInfo(name = "name")
    private String labelName;
    /**
     * structured_location and location are separate free-text columns; nothing here keeps them in
     * step.
     */
    @ColumnInfo(name = "structured_location")
    private String structuredLocation;
    @ColumnInfo(name = "location")
    private String location;
    /**
     * orderBy is free text and separate from the int order_type below. The initializer of
     * order_type matches its schema DEFAULT, so rows built in Java and rows inserted by SQL that
     * omits the column both start at 1.
     */
    @ColumnInfo(name = "order_by")
    private String orderBy;


    /**
     * 1：根据cursor顺序，2：根据字母顺序
     */
    @ColumnInfo(defaultValue = "1")
    private int order_type = 1;
    /**
     * 父级ID
     */
    @ColumnInfo(name = "p_id")
    private String pId;
    /**
     * 是否放在首页
     */
    @ColumnInfo(name = "is_first_page",defaultValue = "0")
    private int isFirstPage;
    /**
     * 创建时间
     */
    @ColumnInfo(name = "create_time")
    private String createTime;
    /**
     * 更新时间
     */
    @ColumnInfo(name = "update_time")
    private String updateTime;

    public String getCreateTime() {
        return createTime;
    }

    public int getIsFirstPage() {
        return isFirstPage;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLocation() {
        return location;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getPId() {
        return pId;
    }

    public String getStructuredLocation() {
        return structuredLocation;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsFirstPage(int isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public void setStructuredLocation(String structuredLocation) {
        this.structuredLocation = structuredLocation;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
