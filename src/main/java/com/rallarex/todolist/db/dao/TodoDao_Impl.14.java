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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TodoDao_Impl implements TodoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodoEntity> __insertionAdapterOfTodoEntity;

  private final EntityInsertionAdapter<PullTaskModel> __insertionAdapterOfPullTaskModelAsTodoEntity;

  private final EntityDeletionOrUpdateAdapter<TodoEntity> __updateAdapterOfTodoEntity;

  /**
   * Shared statements are compiled once and reused. Each acquire must be paired with a release, or
   * the next caller gets a freshly compiled copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskIsEntrust;

  private final  SharedSQLiteStatement __preparedStmtOfUpdateTaskIsMark;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskNoticeTime ;

  @Override
  public void updateTaskNoticeTime(String todo_id, String notice_time) {
    // Blocking call. This check fails if the current thread is inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskNoticeTime.acquire();
    int _argIndex = 1;
    if (notice_time == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notice_time);
    }
    _argIndex = 2;
    if (todo_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, todo_id);
    }
    // The write runs in its own transaction, or joins one the caller already holds.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the shared statement is not handed to another
      // caller while still in use.
      __preparedStmtOfUpdateTaskNoticeTime.release(_stmt);
    }
  }

  @Override
  public void updateTaskIsMark(String todo_id, int is_mark) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskIsMark.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, is_mark);
    _argIndex = 2;
    if (todo_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, todo_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskIsMark.release(_stmt);
    }
  }

  @Override
  public void updateTaskIsEntrust(String todo_id, int is_entrust) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskIsEntrust.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, is_entrust);
    _argIndex = 2;
    if (todo_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, todo_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskIsEntrust.release(_stmt);
    }
  }

  /**
   * Reads whatever the caller's raw query returns. Each column is looked up by exact name and
   * skipped when absent (index -1), so fields outside the caller's projection keep TaskListModel's
   * defaults. The caller owns the SQL and must alias joined columns as "name", "image_url" and
   * "order_by" for the list fields to fill.
   */
  @Override
  public List<TaskListModel> selectTaskListByFinish(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndex(_cursor, "todo_id");
      final int _cursorIndexOfTodoTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "p_id");
      final int _cursorIndexOfListingId = CursorUtil.getColumnIndex(_cursor, "project_id");
      final int _cursorIndexOfListingName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndex(_cursor, "image_url");
      final int _cursorIndexOfBelongDate = CursorUtil.getColumnIndex(_cursor, "belong_date");
      final int _cursorIndexOfNoticeTime = CursorUtil.getColumnIndex(_cursor, "notice_time");
      final int _cursorIndexOfFiles = CursorUtil.getColumnIndex(_cursor, "files");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndex(_cursor, "is_finish");
      final int _cursorIndexOfIsMark = CursorUtil.getColumnIndex(_cursor, "is_mark");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndex(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(_cursor, "update_time");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndex(_cursor, "order_by");
      final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndex(_cursor, "structured_location");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      final int _cursorIndexOfIsEntrust = CursorUtil.getColumnIndex(_cursor, "is_entrust");
      final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndex(_cursor, "complete_date");
      final int _cursorIndexOfRecurrenceRule = CursorUtil.getColumnIndex(_cursor, "recurrence_rule");
      final int _cursorIndexOfRecurrenceEndDate = CursorUtil.getColumnIndex(_cursor, "recurrence_end_date");
      final int _cursorIndexOfRecurrenceSkipHoliday = CursorUtil.getColumnIndex(_cursor, "is_skip_holiday");
      final int _cursorIndexOfRecurrenceSkipWeekend = CursorUtil.getColumnIndex(_cursor, "is_skip_weekend");
      final int _cursorIndexOfRecurrenceNextType = CursorUtil.getColumnIndex(_cursor, "recurrence_next_type");
      final int _cursorIsPhone = CursorUtil.getColumnIndex(_cursor, "is_phone");
      final int _cursorAtUids = CursorUtil.getColumnIndex(_cursor, "at_uids");
      final int _cursorPlanTomato = CursorUtil.getColumnIndex(_cursor, "plan_tomato");
      final int _cursorTomatoSecond = CursorUtil.getColumnIndex(_cursor, "tomato_second");
      final int _cursorFinishTomato = CursorUtil.getColumnIndex(_cursor, "finish_tomato");
      // Sized from the row count, so an empty result gives an empty list, never null.
      final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskListModel _item;
        _item = new TaskListModel();
        if (_cursorIndexOfTodoId != -1) {
          final String _tmpTodoId;
          _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
          _item.setTodoId(_tmpTodoId);
        }
        if (_cursorIndexOfTodoTitle != -1) {
          final String _tmpTodoTitle;
          _tmpTodoTitle = _cursor.getString(_cursorIndexOfTodoTitle);
          _item.setTodoTitle(_tmpTodoTitle);
        }
        if (_cursorIndexOfRemark != -1) {
          final String _tmpRemark;
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
          _item.setRemark(_tmpRemark);
        }
        if (_cursorIndexOfParentId != -1) {
          final String _tmpParentId;
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          _item.setParentId(_tmpParentId);
        }
        if (_cursorIndexOfListingId != -1) {
          final String _tmpListingId;
          _tmpListingId = _cursor.getString(_cursorIndexOfListingId);
          _item.setListingId(_tmpListingId);
        }
        if (_cursorIndexOfListingName != -1) {
          final String _tmpListingName;
          _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
          _item.setListingName(_tmpListingName);
        }
        if (_cursorIndexOfListingIcon != -1) {
          final String _tmpListingIcon;
          _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
          _item.setListingIcon(_tmpListingIcon);
        }
        if (_cursorIndexOfBelongDate != -1) {
          final String _tmpBelongDate;
          _tmpBelongDate = _cursor.getString(_cursorIndexOfBelongDate);
          _item.setBelongDate(_tmpBelongDate);
        }
        if (_cursorIndexOfNoticeTime != -1) {
          final String _tmpNoticeTime;
          _tmpNoticeTime = _cursor.getString(_cursorIndexOfNoticeTime);
          _item.setNoticeTime(_tmpNoticeTime);
        }
        if (_cursorIndexOfFiles != -1) {
          final String _tmpFiles;
          _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
          _item.setFiles(_tmpFiles);
        }
        // getInt on a NULL column gives 0, so a null flag reads the same as an explicit 0.
        if (_cursorIndexOfIsFinish != -1) {
          final int _tmpIsFinish;
          _tmpIsFinish = _cursor.getInt(_cursorIndexOfIsFinish);
          _item.setIsFinish(_tmpIsFinish);
        }
        if (_cursorIndexOfIsMark != -1) {
          final int _tmpIsMark;
          _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
          _item.setIsMark(_tmpIsMark);
        }
        if (_cursorIndexOfCreateTime != -1) {
          final String _tmpCreateTime;
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
        }
        if (_cursorIndexOfUpdateTime != -1) {
          final String _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
        }
        if (_cursorIndexOfOrderBy != -1) {
          final String _tmpOrderBy;
          _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
          _item.setOrderBy(_tmpOrderBy);
        }
        if (_cursorIndexOfStructuredLocation != -1) {
          final String _tmpStructuredLocation;
          _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
          _item.setStructuredLocation(_tmpStructuredLocation);
        }
        if (_cursorIndexOfLocation != -1) {
          final String _tmpLocation;
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          _item.setLocation(_tmpLocation);
        }
        if (_cursorIndexOfIsEntrust != -1) {
          final int _tmpIsEntrust;
          _tmpIsEntrust = _cursor.getInt(_cursorIndexOfIsEntrust);
          _item.setIsEntrust(_tmpIsEntrust);
        }
        if (_cursorIndexOfCompleteDate != -1) {
          final String _tmpCompleteDate;
          _tmpCompleteDate = _cursor.getString(_cursorIndexOfCompleteDate);
          _item.setCompleteDate(_tmpCompleteDate);
        }
        if (_cursorIndexOfRecurrenceRule != -1) {
          final String _tmpRecurrenceRule;
          _tmpRecurrenceRule = _cursor.getString(_cursorIndexOfRecurrenceRule);
          _item.setRecurrenceRule(_tmpRecurrenceRule);
        }
        if (_cursorIndexOfRecurrenceEndDate != -1) {
          final String _tmpRecurrenceEndDate;
          _tmpRecurrenceEndDate = _cursor.getString(_cursorIndexOfRecurrenceEndDate);
          _item.setRecurrenceEndDate(_tmpRecurrenceEndDate);
        }
        if (_cursorIndexOfRecurrenceSkipHoliday != -1) {
          final int _tmpRecurrenceSkipHoliday;
          _tmpRecurrenceSkipHoliday = _cursor.getInt(_cursorIndexOfRecurrenceSkipHoliday);
          _item.setIsSkipHoliday(_tmpRecurrenceSkipHoliday);
        }
        if (_cursorIndexOfRecurrenceSkipWeekend != -1) {
          final int _tmpRecurrenceSkipWeekend;
          _tmpRecurrenceSkipWeekend = _cursor.getInt(_cursorIndexOfRecurrenceSkipWeekend);
          _item.setIsSkipWeekend(_tmpRecurrenceSkipWeekend);
        }
        if (_cursorIndexOfRecurrenceNextType != -1) {
          final int _tmpRecurrenceNextType;
          _tmpRecurrenceNextType = _cursor.getInt(_cursorIndexOfRecurrenceNextType);
          _item.setRecurrence_next_type(_tmpRecurrenceNextType);
        }
        if (_cursorIsPhone != -1) {
          final int _tmpIsPhone;
          _tmpIsPhone = _cursor.getInt(_cursorIsPhone);
          _item.setIsPhone(_tmpIsPhone);
        }


        if (_cursorAtUids != -1) {
          final String _tmpAtUids;
          _tmpAtUids = _cursor.getString(_cursorAtUids);
          _item.setAtUids(_tmpAtUids);
        }

        if (_cursorPlanTomato != -1) {
          final int _tmpPlanTomato;
          _tmpPlanTomato = _cursor.getInt(_cursorPlanTomato);
          _item.setPlan_tomato(_tmpPlanTomato);
        }
        if (_cursorTomatoSecond != -1) {
          final int _tmpTomatoSecond;
          _tmpTomatoSecond = _cursor.getInt(_cursorTomatoSecond);
          _item.setTomato_second(_tmpTomatoSecond);
        }
        if (_cursorFinishTomato != -1) {
          final int _tmpFinishTomato;
          _tmpFinishTomato = _cursor.getInt(_cursorFinishTomato);
          _item.setFinish_tomato(_tmpFinishTomato);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so an exception while mapping a row still frees the cursor.
      _cursor.close();
    }
  }

  /**
   * The whole list is inserted in one transaction, so an exception on any row rolls back every row
   * in the batch.
   */
  @Override
  public void insert(List<TodoEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTodoEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * PullTaskModel rows go through their own insertion adapter, in one transaction for the whole
   * list.
   */
  @Override
  public void insertPull(List<PullTaskModel> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPullTaskModelAsTodoEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TaskListModel>> selectTaskListByPlanned() {
    // The left joins keep tasks with no matching project or order_setting row, and name, image_url
    // and order_by then come back null. If order_setting holds several rows for one listing_id,
    // the task appears once per row. belong_date != '' drops both empty and NULL dates, since a
    // comparison with NULL is never true.
    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.belong_date!='' " +
            " order by t.belong_date  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","order_setting"}, false, new Callable<List<TaskListModel>>() {
      @Override
      public List<TaskListModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike selectTaskListByFinish, every column is required here. A column missing from
          // the result throws at this point instead of leaving a field unset.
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
          final int _cursorIndexOfRecurrenceSkipHoliday = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_holiday");
          final int _cursorIndexOfRecurrenceSkipWeekend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_weekend");
          final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_date");
          final int _cursorIndexOfIsEntrust = CursorUtil.getColumnIndexOrThrow(_cursor, "is_entrust");
          final int _cursorIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone");
          final int _cursorAtUids = CursorUtil.getColumnIndexOrThrow(_cursor, "at_uids");
          final int _cursorPlanTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_tomato");
          final int _cursorTomatoSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "tomato_second");
          final int _cursorFinishTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_tomato");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
          final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskListModel _item;
            _item = new TaskListModel();
            final String _tmpTodoId;
            _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
            _item.setTodoId(_tmpTodoId);
            final String _tmpTodoTitle;
            _tmpTodoTitle = _cursor.getString(_cursorIndexOfTodoTitle);
            _item.setTodoTitle(_tmpTodoTitle);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark(_tmpRemark);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final String _tmpListingId;
            _tmpListingId = _cursor.getString(_cursorIndexOfListingId);
            _item.setListingId(_tmpListingId);
            final String _tmpBelongDate;
            _tmpBelongDate = _cursor.getString(_cursorIndexOfBelongDate);
            _item.setBelongDate(_tmpBelongDate);
            final String _tmpNoticeTime;
            _tmpNoticeTime = _cursor.getString(_cursorIndexOfNoticeTime);
            _item.setNoticeTime(_tmpNoticeTime);
            final String _tmpStructuredLocation;
            _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
            _item.setStructuredLocation(_tmpStructuredLocation);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(_tmpLocation);
            final String _tmpFiles;
            _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
            _item.setFiles(_tmpFiles);
            final int _tmpIsFinish;
            _tmpIsFinish = _cursor.getInt(_cursorIndexOfIsFinish);
            _item.setIsFinish(_tmpIsFinish);
            final int _tmpIsMark;
            _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
            _item.setIsMark(_tmpIsMark);
            final String _tmpRecurrenceRule;
            _tmpRecurrenceRule = _cursor.getString(_cursorIndexOfRecurrenceRule);
            _item.setRecurrenceRule(_tmpRecurrenceRule);
            final String _tmpRecurrenceEndDate;
            _tmpRecurrenceEndDate = _cursor.getString(_cursorIndexOfRecurrenceEndDate);
            _item.setRecurrenceEndDate(_tmpRecurrenceEndDate);
            final int _tmpRecurrenceNextType;
            _tmpRecurrenceNextType = _cursor.getInt(_cursorIndexOfRecurrenceNextType);
            _item.setRecurrence_next_type(_tmpRecurrenceNextType);
            final int _tmpRecurrenceSkipHoliday;
            _tmpRecurrenceSkipHoliday = _cursor.getInt(_cursorIndexOfRecurrenceSkipHoliday);
            _item.setIsSkipHoliday(_tmpRecurrenceSkipHoliday);
            final int _tmpRecurrenceSkipWeekend;
            _tmpRecurrenceSkipWeekend = _cursor.getInt(_cursorIndexOfRecurrenceSkipWeekend);
            _item.setIsSkipWeekend(_tmpRecurrenceSkipWeekend);
            final String _tmpCompleteDate;
            _tmpCompleteDate = _cursor.getString(_cursorIndexOfCompleteDate);
            _item.setCompleteDate(_tmpCompleteDate);
            final int _tmpIsEntrust;
            _tmpIsEntrust = _cursor.getInt(_cursorIndexOfIsEntrust);
            _item.setIsEntrust(_tmpIsEntrust);
            final int _tmpIsPhone;
            _tmpIsPhone = _cursor.getInt(_cursorIsPhone);
            _item.setIsPhone(_tmpIsPhone);
            final String _tmpAtUids;
            _tmpAtUids = _cursor.getString(_cursorAtUids);
            _item.setAtUids(_tmpAtUids);
            final int _tmpPlanTomato;
            _tmpPlanTomato = _cursor.getInt(_cursorPlanTomato);
            _item.setPlan_tomato(_tmpPlanTomato);
            final int _tmpTomatoSecond;
            _tmpTomatoSecond = _cursor.getInt(_cursorTomatoSecond);
            _item.setTomato_second(_tmpTomatoSecond);
            final int _tmpFinishTomato;
            _tmpFinishTomato = _cursor.getInt(_cursorFinishTomato);
            _item.setFinish_tomato(_tmpFinishTomato);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpListingName;
            _tmpListingName = _cursor.getString(_cursorIndexOfListingName);
            _item.setListingName(_tmpListingName);
            final String _tmpListingIcon;
            _tmpListingIcon = _cursor.getString(_cursorIndexOfListingIcon);
            _item.setListingIcon(_tmpListingIcon);
            final String _tmpOrderBy;
            _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
            _item.setOrderBy(_tmpOrderBy);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object lives as long as the LiveData, because the callable re-runs it on every
      // invalidation. It is released only when the callable itself is collected, not after a
      // single run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Updates every entity in one transaction. Each row is matched by primary key, and the number of
   * affected rows is discarded.
   */
  @Override
  public void updateTask(final List<TodoEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTodoEntity.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes only the tasks whose p_id is in the list. The listed tasks themselves stay, and deeper
   * descendants are not touched.
   */
  @Override
  public void deleteChildTaskByTaskId(List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call with one placeholder per id, because the count varies. For that
    // reason it is compiled fresh each time and not taken from a shared statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from todo where p_id in( ");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Parameters are 1-based and bound in list order, matching the placeholder order.
    int _argIndex = 1;
    for (String _item : ids) {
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

  /**
   * Deletes the listed tasks and their direct children in one statement. Rows whose p_id points at
   * one of those children are not reached. A null id is bound as NULL, which never matches under
   * IN.
   */
  @Override
  public void deleteTodoByTodoId(List<String> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from todo where todo_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") or p_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : ids) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_1);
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
