package com.rallarex.todolist.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Task queries that read todo rows, joined with project and order settings,
// and map the cursor columns onto TaskListModel.
public final class TodoDao_Impl implements TodoDao {
  private final RoomDatabase __db;

  @Override
  public TaskListModel selectTaskByTaskId(final String todoId) {
    final String _sql = "select  t.*,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id left join order_setting o on t.project_id=o.listing_id where t.todo_id=?  ";
    // This statement comes from a shared pool. It must be released exactly once, which the finally
    // block below does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (todoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, todoId);
    }
    // This is a blocking query. Room rejects it when it is called while a suspending transaction
    // is active, instead of running it outside that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The OrThrow lookups make a renamed or dropped column fail here with an exception, rather
      // than leaving a field quietly unset. "name", "image_url" and "order_by" come from the
      // joined tables, not from t.*.
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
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
      final int _cursorIndexOfIsEntrust = CursorUtil.getColumnIndexOrThrow(_cursor, "is_entrust");
      final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone");
      final int _cursorIndexOfAtUids = CursorUtil.getColumnIndexOrThrow(_cursor, "at_uids");
      final int _cursorIndexOfPlanTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_tomato");
      final int _cursorIndexOfTomatoSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "tomato_second");
      final int _cursorIndexOfFinishTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_tomato");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final TaskListModel _result;
      if (_cursor.moveToFirst()) {
        _result = new TaskListModel();
        _result.setTodoId(_cursor.getString(_cursorIndexOfTodoId));
        _result.setTodoTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.setParentId(_cursor.getString(_cursorIndexOfPId));
        _result.setListingId(_cursor.getString(_cursorIndexOfProjectId));
        _result.setBelongDate(_cursor.getString(_cursorIndexOfBelongDate));
        _result.setNoticeTime(_cursor.getString(_cursorIndexOfNoticeTime));
        _result.setStructuredLocation(_cursor.getString(_cursorIndexOfStructuredLocation));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.setFiles(_cursor.getString(_cursorIndexOfFiles));
        _result.setIsFinish(_cursor.getInt(_cursorIndexOfIsFinish));
        _result.setIsMark(_cursor.getInt(_cursorIndexOfIsMark));
        _result.setRecurrenceRule(_cursor.getString(_cursorIndexOfRecurrenceRule));
        _result.setRecurrenceEndDate(_cursor.getString(_cursorIndexOfRecurrenceEndDate));
        _result.setRecurrence_next_type(_cursor.getInt(_cursorIndexOfRecurrenceNextType));
        _result.setIsSkipHoliday(_cursor.getInt(_cursorIndexOfIsSkipHoliday));
        _result.setIsSkipWeekend(_cursor.getInt(_cursorIndexOfIsSkipWeekend));
        _result.setCompleteDate(_cursor.getString(_cursorIndexOfCompleteDate));
        _result.setIsEntrust(_cursor.getInt(_cursorIndexOfIsEntrust));
        _result.setIsPhone(_cursor.getInt(_cursorIndexOfIsPhone));
        _result.setAtUids(_cursor.getString(_cursorIndexOfAtUids));
        _result.setPlan_tomato(_cursor.getInt(_cursorIndexOfPlanTomato));
        _result.setTomato_second(_cursor.getInt(_cursorIndexOfTomatoSecond));
        _result.setFinish_tomato(_cursor.getInt(_cursorIndexOfFinishTomato));
        _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.setListingName(_cursor.getString(_cursorIndexOfName));
        _result.setListingIcon(_cursor.getString(_cursorIndexOfImageUrl));
        _result.setOrderBy(_cursor.getString(_cursorIndexOfOrderBy));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close the cursor before the statement goes back to the pool, so the pooled object is not
      // reused while a cursor still depends on it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The caller builds the SQL, so the selected columns vary from call to call. This method does
   * not release the query: the caller still owns it, and only the cursor is closed here.
   */
  @Override
  public List<TaskListModel> selectTaskList(SupportSQLiteQuery query) {
    // Same blocking-query guard as in selectTaskByTaskId.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndex(_cursor, "todo_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndex(_cursor, "remark");
      final int _cursorIndexOfPId = CursorUtil.getColumnIndex(_cursor, "p_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndex(_cursor, "project_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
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
      final int _cursorIndexOfIsSkipHoliday = CursorUtil.getColumnIndex(_cursor, "is_skip_holiday");
      final int _cursorIndexOfIsSkipWeekend = CursorUtil.getColumnIndex(_cursor, "is_skip_weekend");
      final int _cursorIndexOfRecurrenceNextType = CursorUtil.getColumnIndex(_cursor, "recurrence_next_type");
      final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndex(_cursor, "is_phone");
      final int _cursorIndexOfAtUids = CursorUtil.getColumnIndex(_cursor, "at_uids");
      final int _cursorIndexOfPlanTomato = CursorUtil.getColumnIndex(_cursor, "plan_tomato");
      final int _cursorIndexOfTomatoSecond = CursorUtil.getColumnIndex(_cursor, "tomato_second");
      final int _cursorIndexOfFinishTomato = CursorUtil.getColumnIndex(_cursor, "finish_tomato");
      // Presizing to the row count avoids regrowing the list. An empty result gives an empty list,
      // never null.
      final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskListModel _item;
        _item = new TaskListModel();
        // Each setter runs only when its column exists. Fields the query did not select keep
        // whatever value a new TaskListModel starts with. If a setter is added, guard it the same
        // way, or a narrow projection will fail on getString(-1).
        if (_cursorIndexOfTodoId != -1) {
          _item.setTodoId(_cursor.getString(_cursorIndexOfTodoId));
        }
        if (_cursorIndexOfTitle != -1) {
          _item.setTodoTitle(_cursor.getString(_cursorIndexOfTitle));
        }
        if (_cursorIndexOfRemark != -1) {
          _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
        }
        if (_cursorIndexOfPId != -1) {
          _item.setParentId(_cursor.getString(_cursorIndexOfPId));
        }
        if (_cursorIndexOfProjectId != -1) {
          _item.setListingId(_cursor.getString(_cursorIndexOfProjectId));
        }
        if (_cursorIndexOfName != -1) {
          _item.setListingName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursorIndexOfImageUrl != -1) {
          _item.setListingIcon(_cursor.getString(_cursorIndexOfImageUrl));
        }
        if (_cursorIndexOfBelongDate != -1) {
          _item.setBelongDate(_cursor.getString(_cursorIndexOfBelongDate));
        }
        if (_cursorIndexOfNoticeTime != -1) {
          _item.setNoticeTime(_cursor.getString(_cursorIndexOfNoticeTime));
        }
        if (_cursorIndexOfFiles != -1) {
          _item.setFiles(_cursor.getString(_cursorIndexOfFiles));
        }
        if (_cursorIndexOfIsFinish != -1) {
          _item.setIsFinish(_cursor.getInt(_cursorIndexOfIsFinish));
        }
        if (_cursorIndexOfIsMark != -1) {
          _item.setIsMark(_cursor.getInt(_cursorIndexOfIsMark));
        }
        if (_cursorIndexOfCreateTime != -1) {
          _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        }
        if (_cursorIndexOfUpdateTime != -1) {
          _item.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
        }
        if (_cursorIndexOfOrderBy != -1) {
          _item.setOrderBy(_cursor.getString(_cursorIndexOfOrderBy));
        }
        if (_cursorIndexOfStructuredLocation != -1) {
          _item.setStructuredLocation(_cursor.getString(_cursorIndexOfStructuredLocation));
        }
        if (_cursorIndexOfLocation != -1) {
          _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
        }
        if (_cursorIndexOfIsEntrust != -1) {
          _item.setIsEntrust(_cursor.getInt(_cursorIndexOfIsEntrust));
        }
        if (_cursorIndexOfCompleteDate != -1) {
          _item.setCompleteDate(_cursor.getString(_cursorIndexOfCompleteDate));
        }
        if (_cursorIndexOfRecurrenceRule != -1) {
          _item.setRecurrenceRule(_cursor.getString(_cursorIndexOfRecurrenceRule));
        }
        if (_cursorIndexOfRecurrenceEndDate != -1) {
          _item.setRecurrenceEndDate(_cursor.getString(_cursorIndexOfRecurrenceEndDate));
        }
        if (_cursorIndexOfIsSkipHoliday != -1) {
          _item.setIsSkipHoliday(_cursor.getInt(_cursorIndexOfIsSkipHoliday));
        }
        if (_cursorIndexOfIsSkipWeekend != -1) {
          _item.setIsSkipWeekend(_cursor.getInt(_cursorIndexOfIsSkipWeekend));
        }
        if (_cursorIndexOfRecurrenceNextType != -1) {
          _item.setRecurrence_next_type(_cursor.getInt(_cursorIndexOfRecurrenceNextType));
        }
        if (_cursorIndexOfIsPhone != -1) {
          _item.setIsPhone(_cursor.getInt(_cursorIndexOfIsPhone));
        }
        if (_cursorIndexOfAtUids != -1) {
          _item.setAtUids(_cursor.getString(_cursorIndexOfAtUids));
        }
        if (_cursorIndexOfPlanTomato != -1) {
          _item.setPlan_tomato(_cursor.getInt(_cursorIndexOfPlanTomato));
        }
        if (_cursorIndexOfTomatoSecond != -1) {
          _item.setTomato_second(_cursor.getInt(_cursorIndexOfTomatoSecond));
        }
        if (_cursorIndexOfFinishTomato != -1) {
          _item.setFinish_tomato(_cursor.getInt(_cursorIndexOfFinishTomato));
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the unfinished tasks dated before belongDate, oldest first. The result is observable
   * and is re-queried whenever the data changes.
   */
  @Override
  public LiveData<List<TaskListModel>> selectTaskListByBeforePlanned(final String belongDate) {
    // belong_date is compared as text, so dates must be stored in a fixed-width, zero-padded form
    // where text order equals date order. Otherwise "9" would sort after "10". belong_date!=''
    // drops undated tasks. A NULL belong_date is dropped too, because comparisons with NULL are
    // never true. For the same reason, a null belongDate yields an empty list.
    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.belong_date!='' and  t.is_finish=0 and t.belong_date<?  order by t.belong_date  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (belongDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongDate);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","order_setting"}, false, new Callable<List<TaskListModel>>() {
      // The same bound statement is reused every time call() re-runs after an invalidation. So it
      // cannot be released inside call(). It is returned to the pool only when this Callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<TaskListModel> call() throws Exception {
        // There is no assertNotSuspendingTransaction here, because call() runs on the LiveData's
        // background executor, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up again on every run because each run opens a new cursor.
          // OrThrow makes a schema change fail as soon as the observer refreshes.
          final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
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
          final int _cursorIndexOfIsEntrust = CursorUtil.getColumnIndexOrThrow(_cursor, "is_entrust");
          final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone");
          final int _cursorIndexOfAtUids = CursorUtil.getColumnIndexOrThrow(_cursor, "at_uids");
          final int _cursorIndexOfPlanTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_tomato");
          final int _cursorIndexOfTomatoSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "tomato_second");
          final int _cursorIndexOfFinishTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_tomato");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
          // No rows gives an empty list, not null, so observers can always iterate the value.
          final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskListModel _item;
            _item = new TaskListModel();
            _item.setTodoId(_cursor.getString(_cursorIndexOfTodoId));
            _item.setTodoTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setRemark(_cursor.getString(_cursorIndexOfRemark));
            _item.setParentId(_cursor.getString(_cursorIndexOfPId));
            _item.setListingId(_cursor.getString(_cursorIndexOfProjectId));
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
            _item.setIsEntrust(_cursor.getInt(_cursorIndexOfIsEntrust));
            _item.setIsPhone(_cursor.getInt(_cursorIndexOfIsPhone));
            _item.setAtUids(_cursor.getString(_cursorIndexOfAtUids));
            _item.setPlan_tomato(_cursor.getInt(_cursorIndexOfPlanTomato));
            _item.setTomato_second(_cursor.getInt(_cursorIndexOfTomatoSecond));
            _item.setFinish_tomato(_cursor.getInt(_cursorIndexOfFinishTomato));
            _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
            _item.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
            _item.setListingName(_cursor.getString(_cursorIndexOfName));
            _item.setListingIcon(_cursor.getString(_cursorIndexOfImageUrl));
            _item.setOrderBy(_cursor.getString(_cursorIndexOfOrderBy));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must stay alive for later re-queries.
          _cursor.close();
        }
      }
    });
  }
}
