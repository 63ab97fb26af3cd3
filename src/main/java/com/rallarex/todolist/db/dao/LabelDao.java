package com.rallarex.todolist.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.PullLabelModel;

import java.util.List;

@Dao
public interface LabelDao {

    /**
     * Uses Room's default ABORT strategy, so inserting a row whose key already exists throws; the
     * list overload replaces instead.
     */
    @Insert
    void insert(LabelEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<LabelEntity> entity);

    /**
     * Maps PullLabelModel fields onto label columns by name; a row that clashes on a key replaces
     * the stored one.
     */
    @Insert(entity = LabelEntity.class,onConflict = OnConflictStrategy.REPLACE)
    void insertSysLabel(List<PullLabelModel> entity);

    /**
     * Removes the label and every label whose p_id is that id, so a parent goes with its direct
     * children; deeper descendants are not matched.
     */
    @Query("delete from label where label_id=:labelId or p_id=:labelId")
    void deleteLabel(String labelId);


    /**
     * Removes only the listed ids; unlike the single-id overload, children are not removed with
     * them.
     */
    @Query("delete from label where label_id  IN (:labelIds)")
    void deleteLabel(List<String> labelIds);

    @Query("update label set is_first_page=:isFirstPage where label_id=:labelId")
    void updateLabelIsShowHome(String labelId,int isFirstPage);


    @Query("update label set name=:labelName ,update_time=:updateTime where label_id=:labelId")
    void updateLabelName(String labelName,String updateTime,String labelId);

    /**
     * This overload also rewrites both location columns along with the name and update time.
     */
    @Query("update label set name=:labelName ,location=:location ,structured_location=:structured_location ,update_time=:updateTime where label_id=:labelId")
    void updateLabelName(String labelName,String location,String structured_location,String updateTime,String labelId);

    @Query("update label set order_by=:orderBy where label_id=:labelId")
    void updateLabelOrderBy(String orderBy,String labelId);


    @Query("update label set order_type=:orderType where label_id=:labelId ")
    void updateLabelOrderType(String labelId, int orderType);

    @Query("SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page, pl.name as pIdName, COUNT(t.todo_id) AS taskNum,l.order_type " +
            "FROM label l " +
            " left join label pl on l.p_id=pl.label_id " +
            " left join todo_label_ref t on l.label_id=t.label_id " +
            "where l.name like :searchTxt " +
            "group by l.label_id ")
    LiveData<List<LabelListModel>> searchLabel(String searchTxt);

    @Query("SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page, pl.name as pIdName, COUNT(t.todo_id) AS taskNum,l.order_type " +
            "FROM label l " +
            " left join label pl on l.p_id=pl.label_id " +
            " left join todo_label_ref t on l.label_id=t.label_id " +
            "where l.name like :searchTxt " +
            "group by l.label_id ")
    List<LabelListModel> searchLabelList(String searchTxt);

    @Query("SELECT *  FROM label " +
            " where label_id IN (:labelIds) ")
    List<LabelEntity> selectLabelByLabelIds(List<String> labelIds);

    @Query("SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page,pl.name as pIdName, COUNT(tl.todo_id) AS taskNum,l.order_type " +
            "FROM label l " +
            " left join label pl on l.p_id=pl.label_id " +
            " left join " +
            "(select t.is_finish ,t.todo_id, tlf.label_id FROM todo_label_ref tlf " +
            "left join todo t on tlf.todo_id= t.todo_id " +
            "where t.is_finish=0) tl on l.label_id=tl.label_id " +
            " group by l.label_id order by l.create_time desc")
    LiveData<List<LabelListModel>> selectLabelList();

    @Query("SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page,pl.name as pIdName, COUNT(tl.todo_id) AS taskNum,l.order_type " +
            "FROM label l " +
            " left join label pl on l.p_id=pl.label_id " +
            " left join " +
            "(select t.is_finish ,t.todo_id, tlf.label_id FROM todo_label_ref tlf " +
            "left join todo t on tlf.todo_id= t.todo_id " +
            "where t.is_finish=0) tl on l.label_id=tl.label_id " +
            "where l.label_id in(:ids)  group by l.label_id order by l.create_time desc")
    List<LabelListModel> selectLabelListByIds(String[] ids);

    @Query("SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page, pl.name as pIdName, COUNT(tl.todo_id) AS taskNum,l.order_type " +
            "FROM label l " +
            " left join label pl on l.p_id=pl.label_id " +
            " left join (select t.is_finish ,t.todo_id, tlf.label_id FROM todo_label_ref tlf left join todo t on tlf.todo_id= t.todo_id where t.is_finish=0) tl on l.label_id=tl.label_id " +
            "where (l.p_id=:level1Labelid or l.label_id=:level1Labelid) group by l.label_id  order by l.create_time desc")
    LiveData<List<LabelListModel>> selectLabelListByLevel1Id(String level1Labelid);

    @Query("SELECT l.label_id," +
            "l.name," +
            "l.p_id," +
            "l.order_by," +
            "l.structured_location," +
            "l.location," +
            "l.is_first_page, " +
            "pl.name as pIdName, " +
            "COUNT(tl.todo_id) AS taskNum," +
            "l.order_type " +
            "FROM label l " +
            " left join label pl on l.p_id=pl.label_id " +
            " left join (select t.is_finish ,t.todo_id, tlf.label_id , ll.p_id " +
            "FROM todo_label_ref tlf " +
            " left join todo t on tlf.todo_id= t.todo_id " +
            "   left join label ll on  ll.label_id = tlf.label_id  where t.is_finish=0) tl " +
            "on ( l.label_id=tl.label_id or  l.label_id=tl.p_id) " +
            "  where l.p_id is null or l.p_id=''" +
            " group by l.label_id order by l.create_time desc")
    LiveData<List<LabelListModel>> selectLevel1LabelList();

}
