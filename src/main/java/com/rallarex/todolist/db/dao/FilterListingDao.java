/*
 * Declares Room access to filter_listing rows keyed by filter_uuid. It offers observable reads of
 * one rule string and of all rows newest first, plus replace-on-conflict inserts, an update of the
 * is_first_page flag, and deletes by one or many ids.
 */
package com.rallarex.todolist.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.todolist.db.entity.FilterListingTb;

import java.util.List;

@Dao
public interface FilterListingDao {
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    void insert(FilterListingTb filterListing);
    @Insert(onConflict =  OnConflictStrategy.REPLACE)
    void insert(List<FilterListingTb> filterListings);

    /**
     * Observes only the filter_rule column. The LiveData emits null while no row has that uuid and
     * re-emits after table changes.
     */
    @Query("SELECT filter_rule FROM filter_listing  where filter_uuid=:filterUuid")
    LiveData<String> selectFilterRuleByFilterUuid(String filterUuid);

    @Query("SELECT * FROM filter_listing  where filter_uuid=:filterUuid")
    FilterListingTb selectFilterListingByFilterUuid(String filterUuid);

    /**
     * create_time is sorted descending as stored, so newest-first holds only if the values sort
     * that way as text.
     */
    @Query("SELECT * FROM filter_listing  order by create_time desc")
    LiveData<List<FilterListingTb>> selectFilterListingAll();

    /**
     * The flag is stored as an int. A uuid with no row matches nothing, so no row changes.
     */
    @Query("update filter_listing set is_first_page=:is_first_page where filter_uuid=:filterUuid")
    void updateFilterListingIsShowHome(String filterUuid, int is_first_page);

    @Query("delete from filter_listing where filter_uuid =:filterUuid ")
    void deleteFilterListingByFilterUuid(String filterUuid);

    @Query("delete from filter_listing where filter_uuid in(:filterUuids) ")
    void deleteFilterListingByFilterUuid(List<String> filterUuids);
}
