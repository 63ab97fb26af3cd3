/*
 * Room data-access implementation for the clock_in table: it writes ClockInTb rows, reads them
 * back either as plain ClockInTb records or as ClockInNodeModel objects that also carry the name
 * of the joined clock_in_situation row, and rewrites or deletes rows by id or by situation. All
 * methods share one RoomDatabase, and every write runs inside its own
 * begin/setTransactionSuccessful/endTransaction block, so a thrown exception rolls that write
 * back. Fixed-text writes reuse SharedSQLiteStatement objects built once in the constructor, while
 * reads build a pooled RoomSQLiteQuery per call. Every statement or query acquired is released in
 * a finally block, and every cursor is closed there.
 */
package com.rallarex.todolist.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.todolist.db.entity.ClockInTb;
import com.rallarex.todolist.model.clockin.ClockInNodeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ClockInDao. Each public method is synchronous and blocks the calling thread until
 * SQLite finishes.
 */
public final class ClockInDao_Impl implements ClockInDao {
  /**
   * Database that all statements, queries and transactions in this class go through.
   */
  private final RoomDatabase __db;

  /**
   * Turns ClockInTb objects into rows; its bind method fixes the column-to-placeholder order used
   * by every insert.
   */
  private final EntityInsertionAdapter<ClockInTb> __insertionAdapterOfClockInTb;

  /**
   * Reusable compiled delete for one clock_in_uuid; it is acquired and released around each call
   * of deleteClockInById(String).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteClockInById;

  /**
   * Reusable statement that detaches every clock-in from a given situation.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateClockInSituationNullById;

  /**
   * Reusable statement that moves a single clock-in to another situation.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateClockInSituationIdById;

  /**
   * Builds the insertion adapter and the three shared statements once, so each call only binds
   * arguments and runs them.
   */
  public ClockInDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockInTb = new EntityInsertionAdapter<ClockInTb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing key (for example the same
        // clock_in_uuid, if that is the key) is deleted and rewritten instead of failing. Saving
        // an edited ClockInTb therefore goes through insert as well.
        return "INSERT OR REPLACE INTO `clock_in` (`clock_in_uuid`,`title`,`logo_url`,`color`,`situation_uuid`,`recurrence_type`,`recurrence_rule`,`clock_in_times`,`begin_date`,`alarms`,`encourage`,`end_type`,`end_date`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockInTb value) {
        // Placeholders are filled in the exact column order of the INSERT text: uuid is 1 and
        // update_time is 15. Reordering either list without the other would put values into the
        // wrong columns.
        if (value.getClock_in_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClock_in_uuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getLogo_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogo_url());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getSituation_uuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSituation_uuid());
        }
        // recurrence_type, clock_in_times and end_type are primitive ints, so they never bind
        // NULL; an int such as 3 is widened to long 3 by bindLong.
        stmt.bindLong(6, value.getRecurrence_type());
        if (value.getRecurrence_rule() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRecurrence_rule());
        }
        stmt.bindLong(8, value.getClock_in_times());
        if (value.getBegin_date() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBegin_date());
        }
        if (value.getAlarms() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlarms());
        }
        if (value.getEncourage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEncourage());
        }
        stmt.bindLong(12, value.getEnd_type());
        if (value.getEnd_date() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEnd_date());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdate_time());
        }
      }
    };
    this.__preparedStmtOfDeleteClockInById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Trailing spaces in the SQL text have no effect; ? is bound to the uuid on every call.
        final String _query = "delete from clock_in where clock_in_uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClockInSituationNullById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes an empty string, not SQL NULL, into situation_uuid, so afterwards an "is NULL"
        // test no longer matches these rows.
        final String _query = "update clock_in set situation_uuid = '' where situation_uuid =?  ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClockInSituationIdById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new situation id and placeholder 2 is the clock-in id;
        // updateClockInSituationIdById binds them in that order.
        final String _query = "update clock_in set situation_uuid =?  where clock_in_uuid =?  ";
        return _query;
      }
    };
  }

  @Override
  public void deleteClockInById(String clock_in_uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClockInById.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and "= NULL" is never true in SQL, so a null argument deletes
    // nothing.
    if (clock_in_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clock_in_uuid);
    }
    // The delete runs in its own transaction; if executeUpdateDelete throws, endTransaction runs
    // without the success mark and the change is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the shared statement returns to the pool on both
      // the success and the failure path and later calls can acquire it again.
      __preparedStmtOfDeleteClockInById.release(_stmt);
    }
  }

  @Override
  public void insert(ClockInTb... it) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClockInTb.insert(it);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int selectAllClockInCount() {
    final String _sql = "select count(l.clock_in_uuid) as count from clock_in l  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always yields one row, so moveToFirst normally succeeds; the
      // 0 branch only guards against a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockInNodeModel> selectClockInAllData() {
    // Rows are grouped by situation_uuid, then ordered by each situation's creation time, then by
    // the clock-in's creation time. In SQLite an ascending sort puts NULL keys first, so clock-ins
    // with a NULL situation_uuid come before all others.
    final String _sql = "select c.*,s.name as situation_name  from clock_in c  left join clock_in_situation s on c.situation_uuid=s.situation_uuid  order by c.situation_uuid asc, s.create_time asc, c.create_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; if a column such as situation_name is
      // missing from the result, getColumnIndexOrThrow throws instead of reading a wrong column.
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSituationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "situation_uuid");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_type");
      final int _cursorIndexOfRecurrenceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_rule");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "alarms");
      final int _cursorIndexOfEncourage = CursorUtil.getColumnIndexOrThrow(_cursor, "encourage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "end_type");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSituationName = CursorUtil.getColumnIndexOrThrow(_cursor, "situation_name");
      // The list is presized to the row count, so adding the items never forces the list to grow.
      final List<ClockInNodeModel> _result = new ArrayList<ClockInNodeModel>(_cursor.getCount());
      // Each row becomes a new ClockInNodeModel; string columns pass NULL through as null, and int
      // columns are read with getInt.
      while(_cursor.moveToNext()) {
        final ClockInNodeModel _item;
        _item = new ClockInNodeModel();
        _item.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setLogo_url(_cursor.getString(_cursorIndexOfLogoUrl));
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _item.setSituation_uuid(_cursor.getString(_cursorIndexOfSituationUuid));
        _item.setRecurrence_type(_cursor.getInt(_cursorIndexOfRecurrenceType));
        _item.setRecurrence_rule(_cursor.getString(_cursorIndexOfRecurrenceRule));
        _item.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _item.setBegin_date(_cursor.getString(_cursorIndexOfBeginDate));
        _item.setAlarms(_cursor.getString(_cursorIndexOfAlarms));
        _item.setEncourage(_cursor.getString(_cursorIndexOfEncourage));
        _item.setEnd_type(_cursor.getInt(_cursorIndexOfEndType));
        _item.setEnd_date(_cursor.getString(_cursorIndexOfEndDate));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setSituation_name(_cursor.getString(_cursorIndexOfSituationName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockInNodeModel> selectClockInAllDataSort() {
    // create_time is compared as text, so for example "10:00" sorts before "9:00"; the order only
    // follows time if the stored strings have fixed width.
    final String _sql = "select c.*,s.name as situation_name  from clock_in c  left join clock_in_situation s on c.situation_uuid=s.situation_uuid  order by  c.create_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSituationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "situation_uuid");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_type");
      final int _cursorIndexOfRecurrenceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_rule");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "alarms");
      final int _cursorIndexOfEncourage = CursorUtil.getColumnIndexOrThrow(_cursor, "encourage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "end_type");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSituationName = CursorUtil.getColumnIndexOrThrow(_cursor, "situation_name");
      final List<ClockInNodeModel> _result = new ArrayList<ClockInNodeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInNodeModel _item;
        _item = new ClockInNodeModel();
        _item.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setLogo_url(_cursor.getString(_cursorIndexOfLogoUrl));
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _item.setSituation_uuid(_cursor.getString(_cursorIndexOfSituationUuid));
        _item.setRecurrence_type(_cursor.getInt(_cursorIndexOfRecurrenceType));
        _item.setRecurrence_rule(_cursor.getString(_cursorIndexOfRecurrenceRule));
        _item.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _item.setBegin_date(_cursor.getString(_cursorIndexOfBeginDate));
        _item.setAlarms(_cursor.getString(_cursorIndexOfAlarms));
        _item.setEncourage(_cursor.getString(_cursorIndexOfEncourage));
        _item.setEnd_type(_cursor.getInt(_cursorIndexOfEndType));
        _item.setEnd_date(_cursor.getString(_cursorIndexOfEndDate));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setSituation_name(_cursor.getString(_cursorIndexOfSituationName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockInNodeModel> selectClockInByDate(String currentTime, String createTime) {
    // begin_date must be less than or equal to the first argument. A row passes the end check when
    // end_date is empty, NULL, or at least the second argument. All these comparisons are text
    // comparisons in SQLite.
    final String _sql = "select c.*,s.name as situation_name  from clock_in c  left join clock_in_situation s on c.situation_uuid=s.situation_uuid where c.begin_date <=? and (c.end_date = '' or c.end_date is NULL or c.end_date >= ?) order by c.situation_uuid asc, s.create_time asc, c.create_time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1, the begin_date bound, takes createTime, and placeholder 2, the end_date
    // bound, takes currentTime. This is the reverse of the parameter order in the method
    // signature.
    if (createTime == null) {
      // A null argument binds NULL, and any comparison with NULL fails, so a null createTime
      // returns an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createTime);
    }
    _argIndex = 2;
    // With a null currentTime only rows whose end_date is empty or NULL can still match.
    if (currentTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSituationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "situation_uuid");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_type");
      final int _cursorIndexOfRecurrenceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_rule");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "alarms");
      final int _cursorIndexOfEncourage = CursorUtil.getColumnIndexOrThrow(_cursor, "encourage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "end_type");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfSituationName = CursorUtil.getColumnIndexOrThrow(_cursor, "situation_name");
      final List<ClockInNodeModel> _result = new ArrayList<ClockInNodeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInNodeModel _item;
        _item = new ClockInNodeModel();
        _item.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setLogo_url(_cursor.getString(_cursorIndexOfLogoUrl));
        _item.setColor(_cursor.getString(_cursorIndexOfColor));
        _item.setSituation_uuid(_cursor.getString(_cursorIndexOfSituationUuid));
        _item.setRecurrence_type(_cursor.getInt(_cursorIndexOfRecurrenceType));
        _item.setRecurrence_rule(_cursor.getString(_cursorIndexOfRecurrenceRule));
        _item.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _item.setBegin_date(_cursor.getString(_cursorIndexOfBeginDate));
        _item.setAlarms(_cursor.getString(_cursorIndexOfAlarms));
        _item.setEncourage(_cursor.getString(_cursorIndexOfEncourage));
        _item.setEnd_type(_cursor.getInt(_cursorIndexOfEndType));
        _item.setEnd_date(_cursor.getString(_cursorIndexOfEndDate));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setSituation_name(_cursor.getString(_cursorIndexOfSituationName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClockInTb selectClockInById(String clock_in_uuid) {
    // The query may match several rows when clock_in_uuid is not unique, but only the first row is
    // mapped.
    final String _sql = "select * from clock_in where clock_in_uuid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clock_in_uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clock_in_uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfSituationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "situation_uuid");
      final int _cursorIndexOfRecurrenceType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_type");
      final int _cursorIndexOfRecurrenceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_rule");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfBeginDate = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_date");
      final int _cursorIndexOfAlarms = CursorUtil.getColumnIndexOrThrow(_cursor, "alarms");
      final int _cursorIndexOfEncourage = CursorUtil.getColumnIndexOrThrow(_cursor, "encourage");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "end_type");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final ClockInTb _result;
      // Returns null when no row matches, including when the id argument is null, so callers must
      // check the result before using it.
      if(_cursor.moveToFirst()) {
        _result = new ClockInTb();
        _result.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setLogo_url(_cursor.getString(_cursorIndexOfLogoUrl));
        _result.setColor(_cursor.getString(_cursorIndexOfColor));
        _result.setSituation_uuid(_cursor.getString(_cursorIndexOfSituationUuid));
        _result.setRecurrence_type(_cursor.getInt(_cursorIndexOfRecurrenceType));
        _result.setRecurrence_rule(_cursor.getString(_cursorIndexOfRecurrenceRule));
        _result.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _result.setBegin_date(_cursor.getString(_cursorIndexOfBeginDate));
        _result.setAlarms(_cursor.getString(_cursorIndexOfAlarms));
        _result.setEncourage(_cursor.getString(_cursorIndexOfEncourage));
        _result.setEnd_type(_cursor.getInt(_cursorIndexOfEndType));
        _result.setEnd_date(_cursor.getString(_cursorIndexOfEndDate));
        _result.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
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
  public void updateClockInSituationIdById(String clock_in_uuid, String situation_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClockInSituationIdById.acquire();
    int _argIndex = 1;
    // Arguments are bound in SQL placeholder order (situation first, then clock-in id), not in the
    // order of the method parameters.
    if (situation_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, situation_id);
    }
    _argIndex = 2;
    if (clock_in_uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clock_in_uuid);
    }
    // If no row has that clock_in_uuid, the update changes nothing and the transaction still
    // commits.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClockInSituationIdById.release(_stmt);
    }
  }

  @Override
  public void updateClockInSituationNullById(String situation_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClockInSituationNullById.acquire();
    int _argIndex = 1;
    // A null situation_id matches no rows, because "= NULL" is never true in SQL.
    if (situation_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, situation_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClockInSituationNullById.release(_stmt);
    }
  }

  @Override
  public void insert(List<ClockInTb> clockInTb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClockInTb.insert(clockInTb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClockInById(List<String> clockInTbIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL text is built on every call, because the number of placeholders depends on the list
    // size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from clock_in where clock_in_uuid in(");
    final int _inputSize = clockInTbIds.size();
    // Adds one comma-separated ? for each id; for three ids the text becomes "in(?,?,?) ".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The text varies with the list size, so this statement is compiled fresh for each call and is
    // not a shared one.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound from index 1 upward in list order. A null element binds NULL and matches
    // nothing, and duplicate ids simply repeat a value in the IN list.
    for (String _item : clockInTbIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The multi-row delete commits as a unit; if it fails partway, endTransaction rolls back every
    // row it had removed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
