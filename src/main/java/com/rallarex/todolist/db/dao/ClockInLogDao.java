/*
 * Declares the Room queries over clock_in_log, which holds one row per clock-in item
 * (clock_in_uuid) and day (belong_date). Plain reads filter by day, by id or by date range. The
 * count and "finish" queries join clock_in on clock_in_uuid and keep only log rows whose
 * clock_in_times is at least the item's clock_in_times, so they report completed days. A log row
 * with no matching clock_in row is dropped by that comparison, since comparing against NULL is
 * never true. Date bounds compare belong_date as text, so they follow calendar order only when all
 * dates share one zero-padded, year-first format.
 */
package com.rallarex.todolist.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.todolist.db.entity.ClockInLogTb;
import com.rallarex.todolist.model.clockin.ClockInCountModel;

import java.util.List;

@Dao
public interface ClockInLogDao {

    /**
     * Differs from the next overload only in parameter order. This one matches a single uuid,
     * while the next matches any uuid in a list for the same day.
     */
    @Query("select * from clock_in_log where belong_date = :dayDate and clock_in_uuid = (:uuids)")
    List<ClockInLogTb> selectClockInLogByDay(String dayDate ,String uuids);

    @Query("select * from clock_in_log where belong_date = :dayDate and clock_in_uuid in (:uuids)")
    List<ClockInLogTb> selectClockInLogByDay(List<String> uuids , String dayDate);

    /**
     * Room returns the first matching row, or null when no log exists for that item on that day.
     */
    @Query("select * from clock_in_log where belong_date = :dayDate and clock_in_uuid = :uuids")
    ClockInLogTb selectClockInLogById(String dayDate ,String uuids);

    /**
     * With REPLACE, a row that conflicts on a unique or primary key is deleted and the new row is
     * written in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ClockInLogTb... clockInLog);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ClockInLogTb> clockInLog);


    /**
     * Returns every logged day of one item, completed or not, oldest belong_date first.
     */
    @Query("select l.* from clock_in_log l where  clock_in_uuid = :uuids order by belong_date ")
    List<ClockInLogTb> selectClockInLogListById(String uuids);
    @Query("select l.* from clock_in_log l where  clock_in_uuid in (:uuids) order by belong_date ")
    List<ClockInLogTb> selectClockInLogListById(List<String> uuids);

    /**
     * Gives one count per item of its completed days. For example, a target of 3 with logs of 2, 3
     * and 5 gives a count of 2. Items with no completed day get no row at all, not a zero.
     */
    @Query("select count(*) as count, l.clock_in_uuid from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times  group by l.clock_in_uuid")
    List<ClockInCountModel> selectAllClockInLogCountList();
    /**
     * Both date bounds are inclusive.
     */
    @Query("select count(*) as count, l.clock_in_uuid from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid in (:uuids) and l.belong_date >= :startDate and l.belong_date <= :endDate group by l.clock_in_uuid")
    List<ClockInCountModel> selectClockInLogCountByDate(List<String> uuids,String startDate,String endDate);
    @Query("select count(*) as count, l.clock_in_uuid from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid = (:uuids) and l.belong_date >= :startDate and l.belong_date <= :endDate group by l.clock_in_uuid")
    List<ClockInCountModel> selectClockInLogCountByDate(String uuids,String startDate,String endDate);
    /**
     * Returns null when the item has no completed log, because the grouped query then yields no
     * row.
     */
    @Query("select count(*) as count, l.clock_in_uuid from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid = (:uuids)  group by l.clock_in_uuid")
    ClockInCountModel selectClockInTotalCountById(String uuids);
    @Query("select count(*) as count, l.clock_in_uuid from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid = (:uuids) and l.belong_date >= :startDate and l.belong_date <= :endDate group by l.clock_in_uuid")
    ClockInCountModel selectClockInLogCountByIdAndDate(String uuids,String startDate,String endDate);
    /**
     * Unlike the next query, this one sets no order, so rows come back in whatever order SQLite
     * picks.
     */
    @Query("select l.* from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid in (:uuids) and l.belong_date >= :startDate and l.belong_date <= :endDate ")
    List<ClockInLogTb> selectClockInFinishLogListByDate(List<String> uuids,String startDate,String endDate);
    @Query("select l.*  from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid = (:uuids) and l.belong_date >= :startDate and l.belong_date <= :endDate order by belong_date")
    List<ClockInLogTb> selectClockInFinishLogListByIdAndDate(String uuids,String startDate,String endDate);
    @Query("select l.* from clock_in_log l where belong_date >= :startDate and belong_date <= :endDate and clock_in_uuid in (:uuids)")
    List<ClockInLogTb> selectClockInLogListByDate(List<String> uuids,String startDate,String endDate);
    /**
     * Returns only the belong_date strings of completed days, sorted ascending.
     */
    @Query("select l.belong_date  from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid = (:uuids) and l.belong_date >= :startDate and l.belong_date <= :endDate order by belong_date")
    List<String> selectClockInFinishLogDateListByIdAndDate(String uuids,String startDate,String endDate);

    /**
     * Removes the logs for every day of the item.
     */
    @Query("delete from clock_in_log where clock_in_uuid =:uuid ")
    void deleteClockInLogById(String uuid);


}
