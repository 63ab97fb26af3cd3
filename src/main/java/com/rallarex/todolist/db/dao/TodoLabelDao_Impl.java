package com.rallarex.todolist.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.model.TaskLabelData;
import com.rallarex.todolist.model.PullTaskLabelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoLabelDao_Impl implements TodoLabelDao {
  // Every adapter, shared statement and query below runs against this database, and every
  // transaction is opened on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodoLabelEntity> __insertionAdapterOfTodoLabelEntity;

  // Same columns as the field above but with OR REPLACE, used by insert(List). A conflicting row
  // is removed and the new one written, so inserting an existing pair again does not throw.
  private final EntityInsertionAdapter<TodoLabelEntity> __insertionAdapterOfTodoLabelEntity_1;

  private final EntityInsertionAdapter<PullTaskLabelModel> __insertionAdapterOfPullTaskLabelModelAsTodoLabelEntity;

  private final EntityDeletionOrUpdateAdapter<TodoLabelEntity> __deletionAdapterOfTodoLabelEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoLabelByTaskId;

  // Removes refs to a label and to its direct children. The single id fills both placeholders,
  // once against label_id and once against p_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoLabelByLabelId;

  // Despite its name, this compares the argument with label_id only and never reads p_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoLabelByLabelPId;

  // Builds every adapter and shared statement up front. No SQL runs here, and every method below
  // depends on these fields being set.
  public TodoLabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodoLabelEntity = new EntityInsertionAdapter<TodoLabelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `todo_label_ref` (`todo_id`,`label_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TodoLabelEntity value) {
        if (value.getTodoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTodoId());
        }
        if (value.getLabelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelId());
        }
      }
    };
    this.__insertionAdapterOfTodoLabelEntity_1 = new EntityInsertionAdapter<TodoLabelEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `todo_label_ref` (`todo_id`,`label_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TodoLabelEntity value) {
        // Binding is identical to the ABORT adapter; only the conflict clause in createQuery
        // differs.
        if (value.getTodoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTodoId());
        }
        if (value.getLabelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelId());
        }
      }
    };
    this.__insertionAdapterOfPullTaskLabelModelAsTodoLabelEntity = new EntityInsertionAdapter<PullTaskLabelModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `todo_label_ref` (`todo_id`,`label_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PullTaskLabelModel value) {
        if (value.getTodo_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTodo_uuid());
        }
        if (value.getLabel_uuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel_uuid());
        }
      }
    };
    // WHERE uses the same two-column binding order as the insert adapters. An entity with a null
    // id matches no row and deletes nothing.
    this.__deletionAdapterOfTodoLabelEntity = new EntityDeletionOrUpdateAdapter<TodoLabelEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `todo_label_ref` WHERE `todo_id` = ? AND `label_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TodoLabelEntity value) {
        if (value.getTodoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTodoId());
        }
        if (value.getLabelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelId());
        }
      }
    };
    this.__preparedStmtOfDeleteTodoLabelByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo_label_ref where todo_id= ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTodoLabelByLabelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One level deep only. For label A with children B and C (p_id = A), passing A deletes
        // refs to A, B and C, but a grandchild whose p_id is B is kept.
        final String _query = "delete from todo_label_ref   where label_id in (select distinct(label_id) from label  where label_id=? or p_id = ?  )  ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTodoLabelByLabelPId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo_label_ref  where label_id =?";
        return _query;
      }
    };
  }

  // handleMultiple runs the delete once per entity inside one transaction, so a failure partway
  // through undoes the earlier deletes; the affected-row count is discarded.
  @Override
  public void delete(TodoLabelEntity... todoLabelEntitys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTodoLabelEntity.handleMultiple(todoLabelEntitys);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTodoLabelByLabelId(String labelId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, which must go back through release before this
    // statement can be reused without compiling again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoLabelByLabelId.acquire();
    int _argIndex = 1;
    if (labelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, labelId);
    }
    // The second placeholder, the p_id test, gets the same value as the first.
    _argIndex = 2;
    if (labelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, labelId);
    }
    // Arguments are bound before the transaction opens, and release sits in finally after
    // endTransaction, so the statement is returned even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodoLabelByLabelId.release(_stmt);
    }
  }

  // Binds its one argument against label_id, so it behaves like a single-label delete without the
  // child lookup done by deleteTodoLabelByLabelId.
  @Override
  public void deleteTodoLabelByLabelPId(String pId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoLabelByLabelPId.acquire();
    int _argIndex = 1;
    if (pId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodoLabelByLabelPId.release(_stmt);
    }
  }

  @Override
  public void deleteTodoLabelByTaskId(String taskId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoLabelByTaskId.acquire();
    int _argIndex = 1;
    if (taskId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodoLabelByTaskId.release(_stmt);
    }
  }

  // Uses the ABORT adapter, so unlike insert(List) it throws on a conflicting row instead of
  // overwriting it.
  @Override
  public void insert(TodoLabelEntity... todoLabelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTodoLabelEntity.insert(todoLabelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An empty list inserts nothing but still commits an empty transaction. Nulls in the list are
  // bound as NULL columns.
  @Override
  public void insertPull(List<PullTaskLabelModel> labelModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPullTaskLabelModelAsTodoLabelEntity.insert(labelModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LabelEntity> selectChildLabelByPid(String pId) {
    final String _sql = "select * from label  where p_id =?";
    // The 1 is the number of placeholders in _sql; the pooled query object is handed back by
    // release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if select * does not return that column, so a label table without one
      // of these ten columns fails here before any row is read.
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
      final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
      // The row count only sizes the list up front; rows are still appended one by one in cursor
      // order.
      final List<LabelEntity> _result = new ArrayList<LabelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelEntity _item;
        _item = new LabelEntity();
        final String _tmpLabelId;
        _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
        _item.setLabelId(_tmpLabelId);
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _item.setLabelName(_tmpLabelName);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpStructuredLocation;
        _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
        _item.setStructuredLocation(_tmpStructuredLocation);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpPId;
        _tmpPId = _cursor.getString(_cursorIndexOfPId);
        _item.setPId(_tmpPId);
        final String _tmpOrderBy;
        _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
        _item.setOrderBy(_tmpOrderBy);
        final int _tmpIsFirstPage;
        // The last two columns are read as ints, while every other label column is read as a
        // String.
        _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
        _item.setIsFirstPage(_tmpIsFirstPage);
        final int _tmpOrder_type;
        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrder_type(_tmpOrder_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TodoLabelEntity> selectCopyTodoLabel(String listingId) {
    // distinct inside the IN subquery does not change the result, because IN already ignores
    // duplicate values.
    final String _sql = "select * from todo_label_ref where todo_id in (select distinct(todo_id) from todo where project_id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listingId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
      final List<TodoLabelEntity> _result = new ArrayList<TodoLabelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TodoLabelEntity _item;
        _item = new TodoLabelEntity();
        final String _tmpTodoId;
        _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
        _item.setTodoId(_tmpTodoId);
        final String _tmpLabelId;
        _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
        _item.setLabelId(_tmpLabelId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LabelData>> selectLabelListByListingId(String listingId) {
    // Join rows whose label_id has no row in label are dropped, so a ref to a deleted label does
    // not appear.
    final String _sql = "select tl.label_id,tl.todo_id,l.name,l.structured_location,l.location from todo_label_ref  tl inner join label l on tl.label_id=l.label_id where  tl.todo_id in (select distinct(todo_id) from todo where project_id=?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listingId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo_label_ref","label","todo"}, false, new Callable<List<LabelData>>() {
      @Override
      public List<LabelData> call() throws Exception {
        // call runs again on each invalidation with the same bound statement, so the statement
        // stays open here and only the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
          final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final List<LabelData> _result = new ArrayList<LabelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LabelData _item;
            _item = new LabelData();
            final String _tmpLabelId;
            _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            _item.setLabelId(_tmpLabelId);
            final String _tmpTodoId;
            _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
            _item.setTodoId(_tmpTodoId);
            final String _tmpLabelName;
            _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            _item.setLabelName(_tmpLabelName);
            final String _tmpStructuredLocation;
            _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
            _item.setStructuredLocation(_tmpStructuredLocation);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(_tmpLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is released only when this callable is garbage-collected, since every re-run
        // of call needs it.
        _statement.release();
      }
    });
  }

  // One-shot version of the join in selectTaskLabel that fills LabelData. Refs whose label row is
  // missing are left out.
  @Override
  public List<LabelData> selectLabelListByTaskId(String taskId) {
    final String _sql = "select tl.label_id,tl.todo_id,l.name,l.structured_location,l.location from todo_label_ref  tl inner join label l on tl.label_id=l.label_id where  tl.todo_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
      final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final List<LabelData> _result = new ArrayList<LabelData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LabelData _item;
        _item = new LabelData();
        final String _tmpLabelId;
        _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
        _item.setLabelId(_tmpLabelId);
        final String _tmpTodoId;
        _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
        _item.setTodoId(_tmpTodoId);
        final String _tmpLabelName;
        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
        _item.setLabelName(_tmpLabelName);
        final String _tmpStructuredLocation;
        _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
        _item.setStructuredLocation(_tmpStructuredLocation);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TaskLabelData>> selectTaskLabel(String taskId) {
    final String _sql = "select tl.todo_id,tl.label_id,l.name,l.structured_location,l.location  from todo_label_ref tl inner join label l on tl.label_id=l.label_id WHERE  todo_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo_label_ref","label"}, false, new Callable<List<TaskLabelData>>() {
      @Override
      public List<TaskLabelData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
          final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
          final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final List<TaskLabelData> _result = new ArrayList<TaskLabelData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskLabelData _item;
            _item = new TaskLabelData();
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTodoId);
            _item.setTaskId(_tmpTaskId);
            final String _tmpLabelId;
            _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            _item.setLabelId(_tmpLabelId);
            final String _tmpLabelName;
            _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            _item.setLabelName(_tmpLabelName);
            final String _tmpStructuredLocation;
            _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
            _item.setStructuredLocation(_tmpStructuredLocation);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(_tmpLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TodoLabelEntity> selectTodoLabelRefByTaskId(String todoId) {
    final String _sql = "select * from todo_label_ref  where todo_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (todoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, todoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
      final List<TodoLabelEntity> _result = new ArrayList<TodoLabelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TodoLabelEntity _item;
        _item = new TodoLabelEntity();
        final String _tmpTodoId;
        _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
        _item.setTodoId(_tmpTodoId);
        final String _tmpLabelId;
        _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
        _item.setLabelId(_tmpLabelId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(List<TodoLabelEntity> todoLabelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTodoLabelEntity_1.insert(todoLabelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The SQL is rebuilt on every call because the number of placeholders depends on the list. A
  // null list throws at size().
  @Override
  public void deleteTodoLabelByTaskId(List<String> taskId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from todo_label_ref where todo_id in(");
    final int _inputSize = taskId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // _argIndex starts at 1 and advances once per element, so the nth id fills the nth
    // placeholder. A null element becomes NULL and matches no row.
    for (String _item : taskId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // All ids are removed in one statement and one transaction, so either every matching ref goes
    // or none does.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
