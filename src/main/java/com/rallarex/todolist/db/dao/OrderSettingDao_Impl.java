/*
 * Writes and reads order_setting rows for OrderSettingDao. Two insertion adapters use the same
 * INSERT OR REPLACE statement: one binds OrderSettingEntity, and the other binds
 * PullOrderSettingModel, putting its uuid into listing_id. Every write asserts it is not inside a
 * suspending transaction and then runs its adapter in its own transaction, so the update methods
 * act as upserts. Reads bind the listing id and return the first match or null, either at once or
 * through the invalidation tracker as LiveData.
 */
package com.rallarex.todolist.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.model.PullOrderSettingModel;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class OrderSettingDao_Impl implements OrderSettingDao {
  private final RoomDatabase __db;

  /**
   * Writes OrderSettingEntity rows; a row that clashes on a unique key replaces the stored one.
   */
  private final EntityInsertionAdapter<OrderSettingEntity> __insertionAdapterOfOrderSettingEntity;

  /**
   * Stores pulled models in order_setting's columns: getUuid fills listing_id and getOrder_by
   * fills order_by.
   */
  private final EntityInsertionAdapter<PullOrderSettingModel> __insertionAdapterOfPullOrderSettingModelAsOrderSettingEntity;

  public OrderSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderSettingEntity = new EntityInsertionAdapter<OrderSettingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `order_setting` (`listing_id`,`order_by`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSettingEntity value) {
        // Null fields bind as SQL NULL; a null listing_id is stored as NULL.
        if (value.getListingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getListingId());
        }
        if (value.getOrderBy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderBy());
        }
      }
    };
    this.__insertionAdapterOfPullOrderSettingModelAsOrderSettingEntity = new EntityInsertionAdapter<PullOrderSettingModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `order_setting` (`listing_id`,`order_by`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PullOrderSettingModel value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getOrder_by() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrder_by());
        }
      }
    };
  }

  @Override
  public void insert(OrderSettingEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs rows commit together or not at all; with no arguments the transaction commits
      // with nothing written.
      __insertionAdapterOfOrderSettingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<OrderSettingEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderSettingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertpull(List<PullOrderSettingModel> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole pulled list goes in one transaction, so one failing row rolls back every row.
      __insertionAdapterOfPullOrderSettingModelAsOrderSettingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(OrderSettingEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update path calls insert on the same adapter, so a missing row is created and an
      // existing one is overwritten.
      __insertionAdapterOfOrderSettingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<OrderSettingEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderSettingEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<OrderSettingEntity> selectOrderSetting(String listing_id) {
    final String _sql = "select * from order_setting where listing_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listing_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listing_id);
    }
    // Emits null while no setting exists, and reruns whenever order_setting changes; the acquired
    // statement is reused until finalize releases it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"order_setting"}, false, new Callable<OrderSettingEntity>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public OrderSettingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "listing_id");
          final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
          final OrderSettingEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new OrderSettingEntity();
            final String _tmpListingId;
            _tmpListingId = _cursor.getString(_cursorIndexOfListingId);
            _result.setListingId(_tmpListingId);
            final String _tmpOrderBy;
            _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
            _result.setOrderBy(_tmpOrderBy);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public String selectOrderSettingByListingId(String listing_id) {
    final String _sql = "select order_by from order_setting where listing_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listing_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listing_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String selectOrderSettingByListingIdssss(String listing_id) {
    final String _sql = "select order_by from order_setting where listing_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listing_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listing_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
