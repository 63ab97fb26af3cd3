/*
 * Implements ClockInSituationDao on a RoomDatabase. Inserts go through one EntityInsertionAdapter
 * whose INSERT OR REPLACE statement binds the four columns in order. Single-id deletes reuse a
 * shared prepared statement, and list deletes build an IN clause sized to the list. Each write
 * runs in its own begin, setTransactionSuccessful, endTransaction block, so an exception ends the
 * transaction without marking it successful and rolls it back. Reads map columns by name into
 * ClockInSituationTb, and the list read is wrapped in LiveData that reruns whenever
 * clock_in_situation is invalidated.
 */
package com.rallarex.todolist.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.todolist.db.entity.ClockInSituationTb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ClockInSituationDao_Impl implements ClockInSituationDao {
  private final RoomDatabase __db;

  /**
   * Bind positions 1 to 4 in bind must follow the column order in createQuery, or values land in
   * the wrong columns.
   */
  private final EntityInsertionAdapter<ClockInSituationTb> __insertionAdapterOfClockInSituationTb;

  /**
   * Compiled once and handed out through acquire and release, so repeated single-id deletes do not
   * recompile the SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteClockInSituationById;

  public ClockInSituationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockInSituationTb = new EntityInsertionAdapter<ClockInSituationTb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `clock_in_situation` (`situation_uuid`,`name`,`create_time`,`update_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClockInSituationTb value) {
        // Each nullable string is bound with bindNull when it is null, since bindString is not
        // given null values.
        if (value.getSituation_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSituation_uuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCreate_time() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdate_time());
        }
      }
    };
    this.__preparedStmtOfDeleteClockInSituationById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from clock_in_situation where situation_uuid =? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ClockInSituationTb... tbs) {
    // Checks the calling context before a blocking transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClockInSituationTb.insert(tbs);
      // Marks the transaction for commit. If insert throws first, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClockInSituationById(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts. The statement goes back to the pool only in
    // the finally block, after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClockInSituationById.acquire();
    int _argIndex = 1;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    // The delete runs inside a transaction so that Room's invalidation tracking can notify
    // observers of the table, such as the LiveData list.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteClockInSituationById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ClockInSituationTb>> selectSituationAllList() {
    final String _sql = "select * from clock_in_situation ";
    // Acquired once with zero arguments and kept for the whole life of the LiveData, because the
    // callable may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which table's changes rerun the
    // callable. The false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"clock_in_situation"}, false, new Callable<List<ClockInSituationTb>>() {
      @Override
      public List<ClockInSituationTb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up column positions by name, so the code does not depend on column order in
          // select *. It throws if a column is missing.
          final int _cursorIndexOfSituationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "situation_uuid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Presized to the cursor's row count to avoid regrowing the list.
          final List<ClockInSituationTb> _result = new ArrayList<ClockInSituationTb>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClockInSituationTb _item;
            _item = new ClockInSituationTb();
            final String _tmpSituation_uuid;
            _tmpSituation_uuid = _cursor.getString(_cursorIndexOfSituationUuid);
            _item.setSituation_uuid(_tmpSituation_uuid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCreate_time;
            _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreate_time);
            final String _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared query only when the callable itself is finalized, since each rerun
        // reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public ClockInSituationTb selectSituationById(final String uuid) {
    final String _sql = "select * from clock_in_situation where situation_uuid =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSituationUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "situation_uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final ClockInSituationTb _result;
      // Reads only the first row. An empty cursor yields null rather than an exception.
      if (_cursor.moveToFirst()) {
        _result = new ClockInSituationTb();
        final String _tmpSituation_uuid;
        _tmpSituation_uuid = _cursor.getString(_cursorIndexOfSituationUuid);
        _result.setSituation_uuid(_tmpSituation_uuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpCreate_time;
        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
        _result.setCreate_time(_tmpCreate_time);
        final String _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, on success or failure.
      _statement.release();
    }
  }

  @Override
  public void insert(final List<ClockInSituationTb> tb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClockInSituationTb.insert(tb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClockInSituationById(final List<String> uuids) {
    __db.assertNotSuspendingTransaction();
    // Builds one placeholder per uuid. For example, three uuids give "in(?,?,?)", so the SQL
    // changes with list size and cannot use the shared statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from clock_in_situation where situation_uuid in(");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // The index starts at 1 and grows by one per item, so list order matches placeholder order.
    // Null items bind as NULL.
    for (String _item : uuids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
