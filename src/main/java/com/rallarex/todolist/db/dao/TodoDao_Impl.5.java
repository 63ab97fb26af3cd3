package com.rallarex.todolist.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;

// Query methods that read todo rows and map them to TaskListModel and TodoEntity.
@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoDao_Impl implements TodoDao {

  private final RoomDatabase __db;

  // Returns the unfinished tasks of one listing, each joined with its listing name, icon and order
  // setting. No ORDER BY is given, so row order is whatever SQLite produces.
  @Override
  public List<TaskListModel> selectNoFinishTaskListByListingId(String id) {
    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.project_id=? and  t.is_finish=0  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and t.project_id=NULL is never true. So a null id returns an
    // empty list, not the tasks that have no project.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room rejects this blocking query when it is called from inside a suspending transaction. The
    // check runs before the query so that no cursor is opened in that case.
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the cursor unbuffered, so rows are read from the database as the
    // loop advances. The null argument means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column must exist in the result, or getColumnIndexOrThrow throws before any row is
      // mapped. Renaming a column in the schema therefore breaks this query at run time.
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
      final int _cursorIndexOfIsEntrust = CursorUtil.getColumnIndexOrThrow(_cursor, "is_entrust");
      final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone");
      final int _cursorIndexOfAtUids = CursorUtil.getColumnIndexOrThrow(_cursor, "at_uids");
      final int _cursorIndexOfPlanTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_tomato");
      final int _cursorIndexOfTomatoSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "tomato_second");
      final int _cursorIndexOfFinishTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_tomato");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      // The list is sized from the row count, so an empty result yields an empty list and never
      // null.
      final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskListModel _item;
        _item = new TaskListModel();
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
        // Integer flags and counters are read with getInt. A NULL in any of these columns comes
        // back as 0 from the SQLite cursor and cannot be told apart from a stored 0.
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
        _item.setListingName(_cursor.getString(_cursorIndexOfListingName));
        _item.setListingIcon(_cursor.getString(_cursorIndexOfListingIcon));
        // order_by is read as text whatever type was stored, so a numeric value arrives as its
        // string form. It is null when no order_setting row matched.
        _item.setOrderBy(_cursor.getString(_cursorIndexOfOrderBy));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns unfinished dated tasks whose belong_date sorts before the given value, oldest first.
  // Tasks sharing a belong_date come back in no fixed order among themselves.
  @Override
  public List<TaskListModel> selectPastTaskList(String belongDate) {
    // belong_date is compared as text, so "earlier than" follows character order. This matches
    // date order only while every stored value uses the same zero-padded, most-significant-first
    // format. The != '' test drops undated tasks. Rows whose belong_date is NULL also drop out,
    // because any comparison with NULL is never true.
    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.belong_date!='' and  t.is_finish=0 and t.belong_date<?  order by t.belong_date  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes t.belong_date<? never true, so a null belongDate returns an empty list
    // rather than every past task.
    if (belongDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, belongDate);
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
      final int _cursorIndexOfIsEntrust = CursorUtil.getColumnIndexOrThrow(_cursor, "is_entrust");
      final int _cursorIndexOfIsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "is_phone");
      final int _cursorIndexOfAtUids = CursorUtil.getColumnIndexOrThrow(_cursor, "at_uids");
      final int _cursorIndexOfPlanTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_tomato");
      final int _cursorIndexOfTomatoSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "tomato_second");
      final int _cursorIndexOfFinishTomato = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_tomato");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskListModel _item;
        _item = new TaskListModel();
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
        _item.setIsEntrust(_cursor.getInt(_cursorIndexOfIsEntrust));
        _item.setIsPhone(_cursor.getInt(_cursorIndexOfIsPhone));
        _item.setAtUids(_cursor.getString(_cursorIndexOfAtUids));
        _item.setPlan_tomato(_cursor.getInt(_cursorIndexOfPlanTomato));
        _item.setTomato_second(_cursor.getInt(_cursorIndexOfTomatoSecond));
        _item.setFinish_tomato(_cursor.getInt(_cursorIndexOfFinishTomato));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setListingName(_cursor.getString(_cursorIndexOfListingName));
        _item.setListingIcon(_cursor.getString(_cursorIndexOfListingIcon));
        _item.setOrderBy(_cursor.getString(_cursorIndexOfOrderBy));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TodoEntity selectTaskById(String id) {
    final String _sql = "select * from todo where todo_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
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
      final TodoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TodoEntity();
        _result.setTodoId(_cursor.getString(_cursorIndexOfTodoId));
        _result.setTodoTitle(_cursor.getString(_cursorIndexOfTodoTitle));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.setParentId(_cursor.getString(_cursorIndexOfParentId));
        _result.setListingId(_cursor.getString(_cursorIndexOfListingId));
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
        _result.setChildOrder(_cursor.getInt(_cursorIndexOfChildOrder));
        _result.setIsEntrust(_cursor.getInt(_cursorIndexOfIsEntrust));
        _result.setIsPhone(_cursor.getInt(_cursorIndexOfIsPhone));
        _result.setAtUids(_cursor.getString(_cursorIndexOfAtUids));
        _result.setPlan_tomato(_cursor.getInt(_cursorIndexOfPlanTomato));
        _result.setTomato_second(_cursor.getInt(_cursorIndexOfTomatoSecond));
        _result.setFinish_tomato(_cursor.getInt(_cursorIndexOfFinishTomato));
        _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getString(_cursorIndexOfUpdateTime));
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
