/*
 * Holds one list or label row read by Room: annotated fields map to the named columns, itemType is
 * skipped by Room, and the rest are matched by field name. getPIdName turns a missing parent name
 * into an empty string; every other accessor passes its field through.
 */
package com.rallarex.todolist.model;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.io.Serializable;

/**
 * 所有的列表模型
 **/
public class LabelListModel implements Serializable {
    @Ignore
    private int itemType;
    @ColumnInfo(name = "label_id")
    private String labelId;
    /**
     * The column is "name", so a query must select the label's name under that alias.
     */
    @ColumnInfo(name = "name")
    private String labelName;
    @ColumnInfo(name = "structured_location")
    private String structuredLocation;
    @ColumnInfo(name = "order_by")
    private String orderBy;
    private String pIdName;
    @ColumnInfo(name = "p_id")
    private String pId;
    @ColumnInfo(name = "location")
    private String location;
    /**
     * Defaults to 1 and keeps that unless a setter call or a matching query column replaces it.
     */
    private int order_type = 1;
    @ColumnInfo(name = "is_first_page")
    private int isFirstPage;
    private int taskNum;

    public int getIsFirstPage() {
        return isFirstPage;
    }

    public int getItemType() {
        return itemType;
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

    public String getPIdName() {
        // Null and "" both come back as "", so callers can show it without a null check.
        return TextUtils.isEmpty(pIdName)?"":pIdName;
    }

    public String getStructuredLocation() {
        return structuredLocation;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setIsFirstPage(int isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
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

    public void setPIdName(String pIdName) {
        this.pIdName = pIdName;
    }

    public void setStructuredLocation(String structuredLocation) {
        this.structuredLocation = structuredLocation;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }
}
