/*
 * Room column mapping that carries a project row's id and its p_id value.
 */
package com.rallarex.todolist.db.sqldata;

import androidx.room.ColumnInfo;

/** 更新父id */
public class UpdateProjectPid {
    @ColumnInfo(name = "id")
    public String listingId;
    @ColumnInfo(name = "p_id")
    public String parentId;
}
