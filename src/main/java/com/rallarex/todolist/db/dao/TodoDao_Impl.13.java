package com.rallarex.todolist.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.NumberModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Room implementation of the TodoDao interface. These methods read todo rows and their
// child counts, and change task fields, listing membership and finish state through
// prepared statements.
@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoDao_Impl implements TodoDao {
  // Single database handle; every query and update here runs through it and its transactions.
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<TodoEntity> __updateAdapterOfTodoEntity;

  // Shared prepared statements are reused across calls, so each use must pair acquire with release
  // or later callers cannot reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskBelongListing;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskFinish;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskFinishByListingId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskFinishByProjectId;

  // A count() with no GROUP BY always yields exactly one row, so callers get a NumberModel with
  // num 0 rather than null when the task has no children.
  @Override
  public NumberModel selectTotalChildNum(final String taskId) {
    final String _sql = "select  count(todo_id) as num from todo where p_id=?";
    // The query object comes from a shared pool sized for one argument; it must not be touched
    // after release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId binds SQL NULL, and "p_id = NULL" is never true, so the count is 0 rather than
    // the number of top-level tasks.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // Stops this blocking read from running while a suspending transaction is open on another
    // thread, where it could not see that transaction's writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumberModel _result;
      if (_cursor.moveToFirst()) {
        _result = new NumberModel();
        _result.setNum(_cursor.getInt(_cursorIndexOfNum));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns unfinished tasks (is_finish = 0) carrying the given label; distinct in the subquery
  // keeps a task listed once even with duplicate label links. A null labelId matches nothing and
  // yields an empty list.
  @Override
  public List<TodoEntity> selectUpdateLabelLocationTaskByLabelId(final String labelId) {
    final String _sql = "select * from todo where todo_id in (select distinct(todo_id) from todo_label_ref where label_id=?) and is_finish=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow fails fast if the
      // table lacks any of these columns.
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
      final int _cursorIndexOfTodoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
      final int _cursorIndexOfNoticeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_time");
      final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mark");
      final int _cursorIndexOfRecurrenceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_rule");
      final int _cursorIndexOfRecurrenceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_end_date");
      final int _cursorIndexOfRecurrenceNextType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_next_type");
      final int _cursorIndexOfIsSkipHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_holiday");
      final int _cursorIndexOfIsSkipWeekend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_weekend");
      final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_date");
      final int _cursorIndexOfChildOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "child_order");
      final int _cursorIndexOfIsEntrust = CursorUtil.getColumnIndexOrThrow(_cursor, "is_entrust");
      final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone");
      final int _cursorIndexOfAtUids = CursorUtil.getColumnIndexOrThrow(_cursor, "at_uids");
      final int _cursorIndexOfPlanTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_tomato");
      final int _cursorIndexOfTomatoSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "tomato_second");
      final int _cursorIndexOfFinishTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_tomato");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Presized to the row count so adding rows never grows the list.
      final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TodoEntity _item;
        _item = new TodoEntity();
        // Cursor.getString returns null for SQL NULL, so text properties may be null for unset
        // columns.
        _item.setTodoId(_cursor.getString(_cursorIndexOfTodoId));
        _item.setTodoTitle(_cursor.getString(_cursorIndexOfTodoTitle));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setParentId(_cursor.getString(_cursorIndexOfParentId));
        _item.setListingId(_cursor.getString(_cursorIndexOfListingId));
        _item.setBelongDate(_cursor.getString(_cursorIndexOfBelongDate));
        _item.setNoticeTime(_cursor.getString(_cursorIndexOfNoticeTime));
        _item.setStructuredLocation(_cursor.getString(_cursorIndexOfStructuredLocation));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setFiles(_cursor.getString(_cursorIndexOfFiles));
        _item.setIsFinish(_cursor.getInt(_cursorIndexOfIsFinish));
        _item.setIsMark(_cursor.getInt(_cursorIndexOfIsMark));
        _item.setRecurrenceRule(_cursor.getString(_cursorIndexOfRecurrenceRule));
        _item.setRecurrenceEndDate(_cursor.getString(_cursorIndexOfRecurrenceEndDate));
        _item.setRecurrence_next_type(_cursor.getInt(_cursorIndexOfRecurrenceNextType));
        _item.setIsSkipHoliday(_cursor.getInt(_cursorIndexOfIsSkipHoliday));
        _item.setIsSkipWeekend(_cursor.getInt(_cursorIndexOfIsSkipWeekend));
        _item.setCompleteDate(_cursor.getString(_cursorIndexOfCompleteDate));
        _item.setChildOrder(_cursor.getInt(_cursorIndexOfChildOrder));
        _item.setIsEntrust(_cursor.getInt(_cursorIndexOfIsEntrust));
        _item.setIsPhone(_cursor.getInt(_cursorIndexOfIsPhone));
        _item.setAtUids(_cursor.getString(_cursorIndexOfAtUids));
        _item.setPlan_tomato(_cursor.getInt(_cursorIndexOfPlanTomato));
        _item.setTomato_second(_cursor.getInt(_cursorIndexOfTomatoSecond));
        _item.setFinish_tomato(_cursor.getInt(_cursorIndexOfFinishTomato));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TodoEntity>> seletChildTaskList(final String parentId) {
    final String _sql = "SELECT * FROM todo as t WHERE p_id = ? order by child_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens once here and is reused on every re-run; a null parentId therefore always
    // gives an empty list.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    // false means the query is not wrapped in a transaction; it is a single SELECT on one table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo"}, false, new Callable<List<TodoEntity>>() {
      @Override
      public List<TodoEntity> call() throws Exception {
        // No assertNotSuspendingTransaction here because call() runs on Room's background query
        // executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
          final int _cursorIndexOfTodoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
          final int _cursorIndexOfNoticeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_time");
          final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
          final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
          final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mark");
          final int _cursorIndexOfRecurrenceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_rule");
          final int _cursorIndexOfRecurrenceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_end_date");
          final int _cursorIndexOfRecurrenceNextType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_next_type");
          final int _cursorIndexOfIsSkipHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_holiday");
          final int _cursorIndexOfIsSkipWeekend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_weekend");
          final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_date");
          final int _cursorIndexOfChildOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "child_order");
          final int _cursorIndexOfIsEntrust = CursorUtil.getColumnIndexOrThrow(_cursor, "is_entrust");
          final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone");
          final int _cursorIndexOfAtUids = CursorUtil.getColumnIndexOrThrow(_cursor, "at_uids");
          final int _cursorIndexOfPlanTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_tomato");
          final int _cursorIndexOfTomatoSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "tomato_second");
          final int _cursorIndexOfFinishTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_tomato");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TodoEntity _item;
            _item = new TodoEntity();
            _item.setTodoId(_cursor.getString(_cursorIndexOfTodoId));
            _item.setTodoTitle(_cursor.getString(_cursorIndexOfTodoTitle));
            _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _item.setParentId(_cursor.getString(_cursorIndexOfParentId));
            _item.setListingId(_cursor.getString(_cursorIndexOfListingId));
            _item.setBelongDate(_cursor.getString(_cursorIndexOfBelongDate));
            _item.setNoticeTime(_cursor.getString(_cursorIndexOfNoticeTime));
            _item.setStructuredLocation(_cursor.getString(_cursorIndexOfStructuredLocation));
            _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
            _item.setFiles(_cursor.getString(_cursorIndexOfFiles));
            _item.setIsFinish(_cursor.getInt(_cursorIndexOfIsFinish));
            _item.setIsMark(_cursor.getInt(_cursorIndexOfIsMark));
            _item.setRecurrenceRule(_cursor.getString(_cursorIndexOfRecurrenceRule));
            _item.setRecurrenceEndDate(_cursor.getString(_cursorIndexOfRecurrenceEndDate));
            _item.setRecurrence_next_type(_cursor.getInt(_cursorIndexOfRecurrenceNextType));
            _item.setIsSkipHoliday(_cursor.getInt(_cursorIndexOfIsSkipHoliday));
            _item.setIsSkipWeekend(_cursor.getInt(_cursorIndexOfIsSkipWeekend));
            _item.setCompleteDate(_cursor.getString(_cursorIndexOfCompleteDate));
            _item.setChildOrder(_cursor.getInt(_cursorIndexOfChildOrder));
            _item.setIsEntrust(_cursor.getInt(_cursorIndexOfIsEntrust));
            _item.setIsPhone(_cursor.getInt(_cursorIndexOfIsPhone));
            _item.setAtUids(_cursor.getString(_cursorIndexOfAtUids));
            _item.setPlan_tomato(_cursor.getInt(_cursorIndexOfPlanTomato));
            _item.setTomato_second(_cursor.getInt(_cursorIndexOfTomatoSecond));
            _item.setFinish_tomato(_cursor.getInt(_cursorIndexOfFinishTomato));
            _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            _item.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query is kept for the next re-run.
          _cursor.close();
        }
      }

      // The pooled query goes back only when this callable is garbage-collected, since the
      // LiveData may run it any number of times before then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of seletChildTaskList: same SQL and ordering, read once on the calling
  // thread.
  @Override
  public List<TodoEntity> seletChildTaskListByTaskId(final String parentId) {
    final String _sql = "SELECT * FROM todo as t WHERE p_id = ? order by child_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
      final int _cursorIndexOfTodoTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndexOrThrow(_cursor, "belong_date");
      final int _cursorIndexOfNoticeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_time");
      final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "files");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mark");
      final int _cursorIndexOfRecurrenceRule = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_rule");
      final int _cursorIndexOfRecurrenceEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_end_date");
      final int _cursorIndexOfRecurrenceNextType = CursorUtil.getColumnIndexOrThrow(_cursor, "recurrence_next_type");
      final int _cursorIndexOfIsSkipHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_holiday");
      final int _cursorIndexOfIsSkipWeekend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_weekend");
      final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_date");
      final int _cursorIndexOfChildOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "child_order");
      final int _cursorIndexOfIsEntrust = CursorUtil.getColumnIndexOrThrow(_cursor, "is_entrust");
      final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone");
      final int _cursorIndexOfAtUids = CursorUtil.getColumnIndexOrThrow(_cursor, "at_uids");
      final int _cursorIndexOfPlanTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_tomato");
      final int _cursorIndexOfTomatoSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "tomato_second");
      final int _cursorIndexOfFinishTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_tomato");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TodoEntity _item;
        _item = new TodoEntity();
        _item.setTodoId(_cursor.getString(_cursorIndexOfTodoId));
        _item.setTodoTitle(_cursor.getString(_cursorIndexOfTodoTitle));
        _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _item.setParentId(_cursor.getString(_cursorIndexOfParentId));
        _item.setListingId(_cursor.getString(_cursorIndexOfListingId));
        _item.setBelongDate(_cursor.getString(_cursorIndexOfBelongDate));
        _item.setNoticeTime(_cursor.getString(_cursorIndexOfNoticeTime));
        _item.setStructuredLocation(_cursor.getString(_cursorIndexOfStructuredLocation));
        _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _item.setFiles(_cursor.getString(_cursorIndexOfFiles));
        _item.setIsFinish(_cursor.getInt(_cursorIndexOfIsFinish));
        _item.setIsMark(_cursor.getInt(_cursorIndexOfIsMark));
        _item.setRecurrenceRule(_cursor.getString(_cursorIndexOfRecurrenceRule));
        _item.setRecurrenceEndDate(_cursor.getString(_cursorIndexOfRecurrenceEndDate));
        _item.setRecurrence_next_type(_cursor.getInt(_cursorIndexOfRecurrenceNextType));
        _item.setIsSkipHoliday(_cursor.getInt(_cursorIndexOfIsSkipHoliday));
        _item.setIsSkipWeekend(_cursor.getInt(_cursorIndexOfIsSkipWeekend));
        _item.setCompleteDate(_cursor.getString(_cursorIndexOfCompleteDate));
        _item.setChildOrder(_cursor.getInt(_cursorIndexOfChildOrder));
        _item.setIsEntrust(_cursor.getInt(_cursorIndexOfIsEntrust));
        _item.setIsPhone(_cursor.getInt(_cursorIndexOfIsPhone));
        _item.setAtUids(_cursor.getString(_cursorIndexOfAtUids));
        _item.setPlan_tomato(_cursor.getInt(_cursorIndexOfPlanTomato));
        _item.setTomato_second(_cursor.getInt(_cursorIndexOfTomatoSecond));
        _item.setFinish_tomato(_cursor.getInt(_cursorIndexOfFinishTomato));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All given rows are updated by primary key inside one transaction, so either every update
  // commits or none does. Rows with no match change nothing, and an empty argument list commits an
  // empty transaction.
  @Override
  public void updateTask(final TodoEntity... todo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTodoEntity.handleMultiple(todo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Moves one task to another listing.
  @Override
  public void updateTaskBelongListing(final String taskId, final String listingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskBelongListing.acquire();
    int _argIndex = 1;
    // Position 1 takes listingId and position 2 takes taskId, the reverse of the parameter order;
    // these indexes must follow the placeholder order of the statement, not the method signature.
    if (listingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listingId);
    }
    _argIndex = 2;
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
      // The transaction ends before the statement is released, and both happen in finally so a
      // failed update still frees the shared statement.
      __db.endTransaction();
      __preparedStmtOfUpdateTaskBelongListing.release(_stmt);
    }
  }

  // Sets one task's finish flag and update time. Bind order is isFinish, updateTime, taskId; a
  // null updateTime is stored as SQL NULL.
  @Override
  public void updateTaskFinish(final String taskId, final String updateTime,
      final int isFinish) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskFinish.acquire();
    int _argIndex = 1;
    // isFinish is bound as a long; any int value is written unchanged, with no check that it is 0
    // or 1.
    _stmt.bindLong(_argIndex, isFinish);
    _argIndex = 2;
    if (updateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updateTime);
    }
    _argIndex = 3;
    // A null taskId binds NULL, which no row's id equals, so nothing is updated.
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
      __preparedStmtOfUpdateTaskFinish.release(_stmt);
    }
  }

  // Applies one statement to every task with the given listing id; a null listingId updates no
  // rows.
  @Override
  public void updateTaskFinishByListingId(final String listingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskFinishByListingId.acquire();
    int _argIndex = 1;
    if (listingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listingId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskFinishByListingId.release(_stmt);
    }
  }

  // Same pattern as updateTaskFinishByListingId but with its own prepared statement keyed by
  // project id; a null projectId updates no rows.
  @Override
  public void updateTaskFinishByProjectId(final String projectId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskFinishByProjectId.acquire();
    int _argIndex = 1;
    if (projectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskFinishByProjectId.release(_stmt);
    }
  }
}
