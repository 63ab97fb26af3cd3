package com.rallarex.todolist.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.todolist.db.entity.ActionEntity;
import com.rallarex.todolist.model.action.ActionModel;

import java.util.List;

/**
 * 行动dao
 */
@Dao
public interface ActionDao {

    /**
     * 根据行动id查询行动
     *
     * @param actionId
     */
    @Query("SELECT * FROM action_settings where action_uuid=:actionId ")
    ActionEntity selectActionById(String actionId);

    /**
     * 页面查询所有记录
     */
    @Query("SELECT ac.*,p.name FROM action_settings ac left join project p on ac.project_uuid=p.id ")
    LiveData<List<ActionModel>> selectActionList();


    /**
     * 页面查询所有记录
     */
    @Query("SELECT ac.*,p.name FROM action_settings ac left join project p on ac.project_uuid=p.id ")
    List<ActionModel> selectActionLists();

    /**
     * 根据标签id查询对应的机动内容
     */
    @Query("SELECT * FROM action_settings where label_uuid like :labelID")
    List<ActionEntity> selectActionListsByLabel(String labelID);


    /**
     * 插入一个数据，当插入项已存在时替换
     *
     * @param actionInfoBean
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ActionEntity actionInfoBean);

    /**
     * 插入多个数据，当插入项已存在时替换
     *
     * @param actionInfoBean
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ActionEntity> actionInfoBean);


    /**
     * 根据项目id 移除所有行动。清空行动项目id （根据项目id移除）
     *
     * @param listingUUid
     */
    @Query("update action_settings set project_uuid = '' where project_uuid  =:listingUUid ")
    void updateActionListsByListingId(String listingUUid);

    /**
     * 根据父项目id 清空其下所有项目中行动的项目id
     *
     * @param projectUUid
     */
    @Query("update action_settings set project_uuid = '' where project_uuid in (select distinct(id) from project where  p_id =:projectUUid); ")
    void updateActionListsByProjectUuid(String projectUUid);


    /**
     * 将给定行动的标签id设为给定值
     *
     * @param labelUuids
     * @param actionId
     */
    @Query("update action_settings set label_uuid = :labelUuids where action_uuid = :actionId")
    void updateActionLabelUuidByLabelId(String labelUuids, String actionId);

    /**
     * 根据行动id 删除行动
     *
     * @param actionId
     */
    @Query("delete from action_settings where action_uuid =:actionId ")
    void deleteActionByActionId(String actionId);

    /**
     * 根据多个行动id 删除行动
     *
     * @param actionIds
     */
    @Query("delete from action_settings where action_uuid in(:actionIds) ")
    void deleteActionByActionIds(List<String> actionIds);
}
