/*
 * Room result holding one project's id and name plus its related rows.
 */
package com.rallarex.todolist.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Relation;

import com.rallarex.todolist.db.entity.ProjectEntity;

import java.util.List;

public class ProjectResultData {

    /**
     * For each result row, Room loads every ProjectEntity row whose p_id equals this row's id,
     * copying only id and name into ListingData.
     */
    @Relation(entityColumn = "p_id", entity = ProjectEntity.class, parentColumn = "id", projection = {"id", "name"})
    public List<ListingData> listingData;

    @ColumnInfo(name = "id")
    public String projectId;

    @ColumnInfo(name = "name")
    public String projectName;

}
