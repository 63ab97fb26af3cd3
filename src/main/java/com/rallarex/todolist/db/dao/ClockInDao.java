package com.rallarex.todolist.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.todolist.db.entity.ClockInTb;
import com.rallarex.todolist.model.clockin.ClockInNodeModel;

import java.util.List;

/**
 * 打卡dao
 */
@Dao
public interface ClockInDao {

    /**
     * 插入单个数据,当插入项已存在时替换
     *
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClockInTb... list);

    /**
     * 插入多个数据,当插入项已存在时替换
     *
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ClockInTb> list);

    /**
     * 根据情境id 清空打卡项的情境id
     */
    @Query("update clock_in set situation_uuid = '' where situation_uuid =:uuid  ")
    void updateClockInSituationNullById(String uuid);

    /**
     * 根据打卡id 设置打卡项所属的情境
     */
    @Query("update clock_in set situation_uuid =:situationUuid  where clock_in_uuid =:clockInUuid  ")
    void updateClockInSituationIdById(String situationUuid, String clockInUuid);

    /**
     * 删除打卡项
     */
    @Query("delete from clock_in where clock_in_uuid =:uuid ")
    void deleteClockInById(String uuid);

    /**
     * 删除多个打卡项
     */
    @Query("delete from clock_in where clock_in_uuid in(:uuids) ")
    void deleteClockInById(List<String> uuids);

    /**
     * 页面查询所有记录
     */
    @Query("select c.*,s.name as situation_name  from clock_in c  left join clock_in_situation s on c.situation_uuid=s.situation_uuid  order by c.situation_uuid asc, s.create_time asc, c.create_time asc")
    List<ClockInNodeModel> selectClockInAllData();

    /**
     * 页面根据时间查询数据
     */
    @Query("select c.*,s.name as situation_name  from clock_in c  left join clock_in_situation s on c.situation_uuid=s.situation_uuid where c.begin_date <=:endDate and (c.end_date = '' or c.end_date is NULL or c.end_date >= :startDate) order by c.situation_uuid asc, s.create_time asc, c.create_time asc")
    List<ClockInNodeModel> selectClockInByDate(String endDate, String startDate);

    /**
     * 查询所有的私人打卡项个数
     */
    @Query("select count(l.clock_in_uuid) as count from clock_in l  ")
    int selectAllClockInCount();

    /**
     * 根据id查询打卡项信息
     *
     * @param clockInUuid
     */
    @Query("select * from clock_in where clock_in_uuid=:clockInUuid")
    ClockInTb selectClockInById(String clockInUuid);

    /**
     * 页面查询所有记录，按创建时间排序
     */
    @Query("select c.*,s.name as situation_name  from clock_in c  left join clock_in_situation s on c.situation_uuid=s.situation_uuid  order by  c.create_time asc")
    List<ClockInNodeModel> selectClockInAllDataSort();
}
