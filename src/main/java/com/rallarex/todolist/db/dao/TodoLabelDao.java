package com.rallarex.todolist.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.model.TaskLabelData;
import com.rallarex.todolist.model.PullTaskLabelModel;

import java.util.List;

@Dao
public interface TodoLabelDao {

    /**
     * No conflict strategy is set, so a duplicate key makes Room throw, unlike the list insert
     * below, which replaces.
     */
    @Insert
    void insert(TodoLabelEntity... todoLabel);

    @Delete
    void delete(TodoLabelEntity... todoLabel);

    @Query("delete from todo_label_ref where todo_id= :taskId ")
    void deleteTodoLabelByTaskId(String taskId);

    @Query("delete from todo_label_ref where todo_id in(:taskIds) ")
    void deleteTodoLabelByTaskId(List<String> taskIds);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TodoLabelEntity> todoLabels);

    /**
     * Removes links to the label and to every label whose p_id is that label, one level deep.
     */
    @Query("delete from todo_label_ref   where label_id in (select distinct(label_id) from label  where label_id=:labelId or p_id = :labelId  )  ")
    void deleteTodoLabelByLabelId(String labelId);

    /**
     * Matches label_id exactly, so links to child labels remain.
     */
    @Query("delete from todo_label_ref  where label_id =:labelId")
    void deleteTodoLabelByLabelPId(String labelId);

    /**
     * The inner join drops links whose label row is missing.
     */
    @Query("select tl.label_id,tl.todo_id,l.name,l.structured_location,l.location from todo_label_ref  tl inner join label l on tl.label_id=l.label_id where  tl.todo_id in (select distinct(todo_id) from todo where project_id=:listingId) ")
    LiveData<List<LabelData>> selectLabelListByListingId(String listingId);

    @Query("select tl.label_id,tl.todo_id,l.name,l.structured_location,l.location from todo_label_ref  tl inner join label l on tl.label_id=l.label_id where  tl.todo_id=:taskId ")
    List<LabelData> selectLabelListByTaskId(String taskId);

    @Insert(entity = TodoLabelEntity.class,onConflict = OnConflictStrategy.REPLACE)
    void insertPull(List<PullTaskLabelModel> pullTaskLabels);

    @Query("select tl.todo_id,tl.label_id,l.name,l.structured_location,l.location  from todo_label_ref tl inner join label l on tl.label_id=l.label_id WHERE  todo_id=:taskId")
    LiveData<List<TaskLabelData>> selectTaskLabel(String taskId);

    @Query("select * from todo_label_ref  where todo_id =:taskId")
    List<TodoLabelEntity> selectTodoLabelRefByTaskId(String taskId);

    /**
     * Selects the links of every task whose project_id is the listing.
     */
    @Query("select * from todo_label_ref where todo_id in (select distinct(todo_id) from todo where project_id=:listingId)")
    List<TodoLabelEntity> selectCopyTodoLabel(String listingId);

    @Query("select * from label  where p_id =:labelId")
    List<LabelEntity> selectChildLabelByPid(String labelId);

}
