/*
 * Declares Room access to order_setting, which holds an order_by string per listing_id. Every
 * insert and update replaces a clashing row, and reads return the setting either as LiveData or as
 * a blocking string.
 */
package com.rallarex.todolist.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.model.PullOrderSettingModel;

import java.util.List;

@Dao
public interface OrderSettingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OrderSettingEntity... entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<OrderSettingEntity> entity);


    @Insert(entity =OrderSettingEntity.class ,onConflict = OnConflictStrategy.REPLACE)
    void insertpull(List<PullOrderSettingModel> entity);

    /**
     * Annotated as an insert with REPLACE, so it writes the whole row and creates the row when
     * none exists yet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void update(OrderSettingEntity... entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void update(List<OrderSettingEntity> entity);

    @Query("select * from order_setting where listing_id= :listing_id")
    LiveData<OrderSettingEntity> selectOrderSetting(String listing_id);

    /**
     * Returns null when no setting is stored for the listing.
     */
    @Query("select order_by from order_setting where listing_id= :listing_id")
    String selectOrderSettingByListingId(String listing_id);

    @Query("select order_by from order_setting where listing_id=:listing_id")
    public String selectOrderSettingByListingIdssss(String listing_id);


}
