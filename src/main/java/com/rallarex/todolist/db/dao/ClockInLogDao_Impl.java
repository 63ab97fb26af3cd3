/*
 * Reads and writes clock-in log rows through Room. The constructor builds an insert adapter and a
 * shared delete statement once. Each query binds its placeholders to a pooled RoomSQLiteQuery,
 * maps the cursor rows to ClockInLogTb, ClockInCountModel or String, and closes the cursor and
 * releases the statement in finally. A log counts as finished when its clock_in_times is at least
 * the matching clock_in row's clock_in_times; the count and finish queries apply that test through
 * a join. Inserts and deletes open their own transaction, while queries run without one.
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

import com.rallarex.todolist.db.entity.ClockInLogTb;
import com.rallarex.todolist.model.clockin.ClockInCountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of ClockInLogDao over the clock_in_log table, joined to clock_in for the
 * finished counts. Every call runs synchronously on the caller's thread.
 */
public final class ClockInLogDao_Impl implements ClockInLogDao {
  /**
   * This database is shared by every method. Each method first asserts it is not running inside a
   * suspending transaction.
   */
  private final RoomDatabase __db;

  /**
   * The adapter uses INSERT OR REPLACE, so a row that conflicts on a key replaces the stored row
   * instead of failing. Which columns form the key is set by the entity.
   */
  private final EntityInsertionAdapter<ClockInLogTb> __insertionAdapterOfClockInLogTb;

  /**
   * A compiled delete statement is reused across calls. Each call must release it after acquiring
   * it so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteClockInLogById;

  public ClockInLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockInLogTb = new EntityInsertionAdapter<ClockInLogTb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `clock_in_log` (`clock_in_uuid`,`belong_date`,`clock_in_times`,`create_time`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockInLogTb value) {
        // Indexes 1 to 5 follow the column list in createQuery.
        if (value.getClock_in_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getClock_in_uuid());
        }
        if (value.getBelong_date() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBelong_date());
        }
        // clock_in_times is bound with bindLong from a primitive, so it is never NULL. The four
        // string columns bind NULL when unset.
        stmt.bindLong(3, value.getClock_in_times());
        if (value.getCreate_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdate_time());
        }
      }
    };
    this.__preparedStmtOfDeleteClockInLogById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exactly one placeholder is used, and it is bound by deleteClockInLogById.
        final String _query = "delete from clock_in_log where clock_in_uuid =? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(ClockInLogTb... clockInLog) {
    // Calls are rejected while a suspending transaction is open, because this blocking path cannot
    // join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array goes in one transaction. If any row throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row of the batch.
      __insertionAdapterOfClockInLogTb.insert(clockInLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<ClockInLogTb> clockInLog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This behaves the same as the varargs form. An empty list runs an empty transaction and
      // changes nothing.
      __insertionAdapterOfClockInLogTb.insert(clockInLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClockInLogById(String uuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClockInLogById.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL. In SQL, "= NULL" is never true, so the call then deletes no row.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not checked, so deleting an id that has no log is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it returns to the shared slot only
      // once the delete is committed or rolled back.
      __preparedStmtOfDeleteClockInLogById.release(_stmt);
    }
  }

  @Override
  public List<ClockInLogTb> selectClockInLogByDay(String dayDate, String uuids) {
    // "= (?)" compares with a single value, so uuids is one id here. A comma-joined string would
    // match only a clock_in_uuid equal to that whole string.
    final String _sql = "select * from clock_in_log where belong_date = ? and clock_in_uuid = (?)";
    // The 2 reserves two bind slots. This count must equal the number of ? in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dayDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayDate);
    }
    _argIndex = 2;
    if (uuids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuids);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied first, and no cancellation signal is passed, so the query runs to
    // completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop. A missing column throws here
      // rather than on a row, and select * keeps all five columns present.
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The list is presized to the row count. An empty result gives an empty list, never null.
      final List<ClockInLogTb> _result = new ArrayList<ClockInLogTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInLogTb _item;
        _item = new ClockInLogTb();
        _item.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _item.setBelong_date(_cursor.getString(_cursorIndexOfBelongDate));
        _item.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockInLogTb> selectClockInLogByDay(List<String> uuids, String dayDate) {
    // dayDate is placeholder 1 and the ids follow from 2, whatever the order of the parameters.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // dayDate is placed ahead of the IN list, which fixes it at placeholder 1.
    _stringBuilder.append("select * from clock_in_log where belong_date = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and clock_in_uuid in (");
    // uuids must not be null, because size() is read before anything runs.
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Example: two ids build "... belong_date = ? and clock_in_uuid in (?,?)". _argCount is 3,
    // with dayDate at slot 1 and the ids at slots 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (dayDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayDate);
    }
    _argIndex = 2;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Each id takes the next slot, so list order matches the placeholders from left to right.
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<ClockInLogTb> _result = new ArrayList<ClockInLogTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInLogTb _item_1;
        _item_1 = new ClockInLogTb();
        _item_1.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _item_1.setBelong_date(_cursor.getString(_cursorIndexOfBelongDate));
        _item_1.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _item_1.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item_1.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClockInLogTb selectClockInLogById(String dayDate, String uuids) {
    // Only the first row is read; when no row matches, null is returned.
    final String _sql = "select * from clock_in_log where belong_date = ? and clock_in_uuid = ?";
    // uuids is bound as a single value at placeholder 2, even though the name is plural.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dayDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayDate);
    }
    _argIndex = 2;
    if (uuids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuids);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final ClockInLogTb _result;
      if(_cursor.moveToFirst()) {
        _result = new ClockInLogTb();
        _result.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _result.setBelong_date(_cursor.getString(_cursorIndexOfBelongDate));
        _result.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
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
  public List<ClockInLogTb> selectClockInLogListById(String uuids) {
    // The rows of one clock-in come back ordered by belong_date. That column is compared as text,
    // so the order follows the stored string form.
    final String _sql = "select l.* from clock_in_log l where  clock_in_uuid = ? order by belong_date ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuids);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<ClockInLogTb> _result = new ArrayList<ClockInLogTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInLogTb _item;
        _item = new ClockInLogTb();
        _item.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _item.setBelong_date(_cursor.getString(_cursorIndexOfBelongDate));
        _item.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockInLogTb> selectClockInLogListById(List<String> uuids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is the only parameter, so the ids start at slot 1.
    _stringBuilder.append("select l.* from clock_in_log l where  clock_in_uuid in (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by belong_date ");
    final String _sql = _stringBuilder.toString();
    // With no other placeholders, the count is just the list size. Example: ids "a" and "b" give
    // "in (?,?)", with 2 slots bound to 1 and 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<ClockInLogTb> _result = new ArrayList<ClockInLogTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInLogTb _item_1;
        _item_1 = new ClockInLogTb();
        _item_1.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _item_1.setBelong_date(_cursor.getString(_cursorIndexOfBelongDate));
        _item_1.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _item_1.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item_1.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockInCountModel> selectAllClockInLogCountList() {
    // When a log has no clock_in match, c.clock_in_times is NULL and the >= test is not true, so
    // the where clause drops that row despite the left join. Only logs of existing clock-ins that
    // reached their target are counted. Example: a target of 3 with logs of 1, 3 and 4 gives count
    // 2.
    final String _sql = "select count(*) as count, l.clock_in_uuid from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times  group by l.clock_in_uuid";
    // This query has no placeholders, so the statement is acquired with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // "count" is the alias given by "count(*) as count" in the SQL.
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      // A clock-in with no finished log has no group row, so it is missing from the list rather
      // than listed with 0.
      final List<ClockInCountModel> _result = new ArrayList<ClockInCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInCountModel _item;
        _item = new ClockInCountModel();
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockInCountModel> selectClockInLogCountByDate(List<String> uuids, String startDate, String endDate) {
    // The ids take placeholders 1..n; startDate and endDate follow at n + 1 and n + 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select count(*) as count, l.clock_in_uuid from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid in (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Both date bounds are inclusive and compare belong_date as text.
    _stringBuilder.append(") and l.belong_date >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and l.belong_date <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" group by l.clock_in_uuid");
    final String _sql = _stringBuilder.toString();
    // Example: three ids fill slots 1 to 3, startDate goes to 4 and endDate to 5, so _argCount is
    // 5.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The slot is computed from the list size instead of continuing from the loop counter. Both
    // give the same slot.
    _argIndex = 1 + _inputSize;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2 + _inputSize;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final List<ClockInCountModel> _result = new ArrayList<ClockInCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInCountModel _item_1;
        _item_1 = new ClockInCountModel();
        _item_1.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item_1.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockInCountModel> selectClockInLogCountByDate(String uuids, String startDate, String endDate) {
    // The count test matches the list form but for one id, so at most one group row returns, still
    // wrapped in a list.
    final String _sql = "select count(*) as count, l.clock_in_uuid from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid = (?) and l.belong_date >= ? and l.belong_date <= ? group by l.clock_in_uuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uuids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuids);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final List<ClockInCountModel> _result = new ArrayList<ClockInCountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInCountModel _item;
        _item = new ClockInCountModel();
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _item.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClockInCountModel selectClockInTotalCountById(String uuids) {
    // No finished log means no group row, so null is returned rather than a zero count.
    final String _sql = "select count(*) as count, l.clock_in_uuid from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid = (?)  group by l.clock_in_uuid";
    // One placeholder is used: the single clock-in id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuids);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final ClockInCountModel _result;
      if(_cursor.moveToFirst()) {
        _result = new ClockInCountModel();
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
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
  public ClockInCountModel selectClockInLogCountByIdAndDate(String uuids, String startDate, String endDate) {
    // The SQL is the same as selectClockInLogCountByDate with a String id. This method returns
    // that single group row directly, or null when there is none.
    final String _sql = "select count(*) as count, l.clock_in_uuid from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid = (?) and l.belong_date >= ? and l.belong_date <= ? group by l.clock_in_uuid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uuids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuids);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final ClockInCountModel _result;
      if(_cursor.moveToFirst()) {
        _result = new ClockInCountModel();
        _result.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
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
  public List<ClockInLogTb> selectClockInFinishLogListByDate(List<String> uuids, String startDate, String endDate) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The finish test and range match the count query, but every finished row is returned instead
    // of a count per id.
    _stringBuilder.append("select l.* from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid in (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and l.belong_date >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and l.belong_date <= ");
    _stringBuilder.append("?");
    // There is no ORDER BY, so the row order is whatever SQLite produces.
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // Example: two ids give slots 1 and 2, startDate at 3 and endDate at 4, so _argCount is 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2 + _inputSize;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<ClockInLogTb> _result = new ArrayList<ClockInLogTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInLogTb _item_1;
        _item_1 = new ClockInLogTb();
        _item_1.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _item_1.setBelong_date(_cursor.getString(_cursorIndexOfBelongDate));
        _item_1.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _item_1.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item_1.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockInLogTb> selectClockInFinishLogListByIdAndDate(String uuids, String startDate, String endDate) {
    // These are the finished logs of one clock-in inside the inclusive date range, oldest
    // belong_date first.
    final String _sql = "select l.*  from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid = (?) and l.belong_date >= ? and l.belong_date <= ? order by belong_date";
    // The three slots are the id, startDate and endDate, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uuids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuids);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<ClockInLogTb> _result = new ArrayList<ClockInLogTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInLogTb _item;
        _item = new ClockInLogTb();
        _item.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _item.setBelong_date(_cursor.getString(_cursorIndexOfBelongDate));
        _item.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClockInLogTb> selectClockInLogListByDate(List<String> uuids, String startDate, String endDate) {
    // Here the dates come first in the SQL: startDate is placeholder 1, endDate 2, and the ids
    // follow from 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // There is no join and no finish test, so every log in the range is returned whether or not
    // its target was met.
    _stringBuilder.append("select l.* from clock_in_log l where belong_date >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and belong_date <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and clock_in_uuid in (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Example: two ids give 4 slots, dates at 1 and 2 and ids at 3 and 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    // The ids start at 3 because slots 1 and 2 are already taken by the dates. Starting at 1 would
    // overwrite them.
    _argIndex = 3;
    for (String _item : uuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClockInUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_uuid");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
      final int _cursorIndexOfClockInTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "clock_in_times");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<ClockInLogTb> _result = new ArrayList<ClockInLogTb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClockInLogTb _item_1;
        _item_1 = new ClockInLogTb();
        _item_1.setClock_in_uuid(_cursor.getString(_cursorIndexOfClockInUuid));
        _item_1.setBelong_date(_cursor.getString(_cursorIndexOfBelongDate));
        _item_1.setClock_in_times(_cursor.getInt(_cursorIndexOfClockInTimes));
        _item_1.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item_1.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> selectClockInFinishLogDateListByIdAndDate(String uuids, String startDate, String endDate) {
    // The query selects one column, so the date is always read from index 0.
    final String _sql = "select l.belong_date  from clock_in_log l left join clock_in c on l.clock_in_uuid = c.clock_in_uuid where l.clock_in_times >= c.clock_in_times and l.clock_in_uuid = (?) and l.belong_date >= ? and l.belong_date <= ? order by belong_date";
    // The result has one entry per finished log row in the range, oldest first. Only the
    // belong_date text is kept.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uuids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuids);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor maps straight to strings, so no column-index lookup is needed. An empty range
      // gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
