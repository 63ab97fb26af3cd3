/*
 * Declares Room access to clock_in_situation rows keyed by situation_uuid. It offers
 * replace-on-conflict inserts, a lookup by id, deletes by one or many ids, and an observable list
 * of all rows.
 */
package com.rallarex.todolist.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.todolist.db.entity.ClockInSituationTb;

import java.util.List;

@Dao
public interface ClockInSituationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClockInSituationTb... tbs);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ClockInSituationTb> tb);
    /**
     * The LiveData re-emits the full list whenever clock_in_situation changes.
     */
    @Query("select * from clock_in_situation ")
    LiveData<List<ClockInSituationTb>> selectSituationAllList();
    /**
     * Returns null when no row has that uuid.
     */
    @Query("select * from clock_in_situation where situation_uuid =:uuid ")
    ClockInSituationTb selectSituationById(String uuid);

    @Query("delete from clock_in_situation where situation_uuid =:uuid ")
    void deleteClockInSituationById(String uuid);
    @Query("delete from clock_in_situation where situation_uuid in(:uuids) ")
    void deleteClockInSituationById(List<String> uuids);

}
