package com.rallarex.todolist.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO implementation. Each query method binds its arguments once and returns a LiveData
 * that re-runs the query whenever one of the listed tables changes. Every result list is built
 * fresh on each run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoDao_Impl implements TodoDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<List<TaskListModel>> selectTaskListByPhoneNotice() {
    final String _sql = "select t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where t.is_phone=1 order by p.create_time asc,case when t.belong_date ='' then 1 else 0 end, t.belong_date asc , t.create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three joined tables are observed, so editing a project or an order setting also re-runs
    // this query. Dropping a table from this array would leave the list stale after changes to it.
    // The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","order_setting"}, false, new Callable<List<TaskListModel>>() {
      @Override
      public List<TaskListModel> call() throws Exception {
        // The same bound statement is reused on every re-run. This is why it is released only in
        // finalize and not after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The cursor is closed in finally, so it is also released when a column lookup throws.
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
          // The list is presized to the row count, so an empty result gives an empty list, never
          // null.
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
            final int _tmpRecurrence_next_type;
            _tmpRecurrence_next_type = _cursor.getInt(_cursorIndexOfRecurrenceNextType);
            _item.setRecurrence_next_type(_tmpRecurrence_next_type);
            final int _tmpIsSkipHoliday;
            _tmpIsSkipHoliday = _cursor.getInt(_cursorIndexOfIsSkipHoliday);
            _item.setIsSkipHoliday(_tmpIsSkipHoliday);
            final int _tmpIsSkipWeekend;
            _tmpIsSkipWeekend = _cursor.getInt(_cursorIndexOfIsSkipWeekend);
            _item.setIsSkipWeekend(_tmpIsSkipWeekend);
            final String _tmpCompleteDate;
            _tmpCompleteDate = _cursor.getString(_cursorIndexOfCompleteDate);
            _item.setCompleteDate(_tmpCompleteDate);
            final int _tmpIsEntrust;
            _tmpIsEntrust = _cursor.getInt(_cursorIndexOfIsEntrust);
            _item.setIsEntrust(_tmpIsEntrust);
            final int _tmpIsPhone;
            _tmpIsPhone = _cursor.getInt(_cursorIndexOfIsPhone);
            _item.setIsPhone(_tmpIsPhone);
            final String _tmpAtUids;
            _tmpAtUids = _cursor.getString(_cursorIndexOfAtUids);
            _item.setAtUids(_tmpAtUids);
            final int _tmpPlan_tomato;
            _tmpPlan_tomato = _cursor.getInt(_cursorIndexOfPlanTomato);
            _item.setPlan_tomato(_tmpPlan_tomato);
            final int _tmpTomato_second;
            _tmpTomato_second = _cursor.getInt(_cursorIndexOfTomatoSecond);
            _item.setTomato_second(_tmpTomato_second);
            final int _tmpFinish_tomato;
            _tmpFinish_tomato = _cursor.getInt(_cursorIndexOfFinishTomato);
            _item.setFinish_tomato(_tmpFinish_tomato);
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

      // Returns the pooled statement once the Callable is garbage-collected, after the LiveData no
      // longer needs to re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TaskListModel>> selectTaskListByPlanned(final String start_date,
      final String end_date) {
    // The first placeholder is the upper bound and the second is the lower bound, so end_date
    // binds first and start_date second. Swapping them produces an empty range whenever start is
    // below end. belong_date is compared as text, so bounds only order correctly when both sides
    // use the same fixed-width format; otherwise "9" sorts after "10".
    final String _sql = "select  t.*,p.name,p.image_url from todo t left join project p on t.project_id=p.id  where  t.belong_date!='' and  t.belong_date<=? and t.belong_date>=?  order by t.belong_date asc,t.is_mark desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null end_date binds SQL NULL, and belong_date<=NULL is never true, so a null bound returns
    // no rows rather than an open range.
    if (end_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end_date);
    }
    _argIndex = 2;
    if (start_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start_date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project"}, false, new Callable<List<TaskListModel>>() {
      @Override
      public List<TaskListModel> call() throws Exception {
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
          // There is no order_by column in this result, so the order-by field of each model is
          // never set here.
          final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
          // Rows arrive ordered by date ascending; within one date, rows with a larger is_mark
          // come first.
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
            final int _tmpRecurrence_next_type;
            _tmpRecurrence_next_type = _cursor.getInt(_cursorIndexOfRecurrenceNextType);
            _item.setRecurrence_next_type(_tmpRecurrence_next_type);
            final int _tmpIsSkipHoliday;
            _tmpIsSkipHoliday = _cursor.getInt(_cursorIndexOfIsSkipHoliday);
            _item.setIsSkipHoliday(_tmpIsSkipHoliday);
            final int _tmpIsSkipWeekend;
            _tmpIsSkipWeekend = _cursor.getInt(_cursorIndexOfIsSkipWeekend);
            _item.setIsSkipWeekend(_tmpIsSkipWeekend);
            final String _tmpCompleteDate;
            _tmpCompleteDate = _cursor.getString(_cursorIndexOfCompleteDate);
            _item.setCompleteDate(_tmpCompleteDate);
            final int _tmpIsEntrust;
            _tmpIsEntrust = _cursor.getInt(_cursorIndexOfIsEntrust);
            _item.setIsEntrust(_tmpIsEntrust);
            final int _tmpIsPhone;
            _tmpIsPhone = _cursor.getInt(_cursorIndexOfIsPhone);
            _item.setIsPhone(_tmpIsPhone);
            final String _tmpAtUids;
            _tmpAtUids = _cursor.getString(_cursorIndexOfAtUids);
            _item.setAtUids(_tmpAtUids);
            final int _tmpPlan_tomato;
            _tmpPlan_tomato = _cursor.getInt(_cursorIndexOfPlanTomato);
            _item.setPlan_tomato(_tmpPlan_tomato);
            final int _tmpTomato_second;
            _tmpTomato_second = _cursor.getInt(_cursorIndexOfTomatoSecond);
            _item.setTomato_second(_tmpTomato_second);
            final int _tmpFinish_tomato;
            _tmpFinish_tomato = _cursor.getInt(_cursorIndexOfFinishTomato);
            _item.setFinish_tomato(_tmpFinish_tomato);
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
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when the Callable is collected, because each re-run still
      // needs its bindings.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TaskListModel>> selectTaskListByPlannedNoFinishData(final String start_date,
      final String end_date) {
    // The first placeholder is the upper bound, and placeholders 2 and 3 are both the range start.
    // A recurring task whose belong_date is before the start still matches while its
    // recurrence_end_date is on or after the start or is empty. For example, with start "B", a row
    // with belong_date "A", a non-empty recurrence_rule and recurrence_end_date "C" is included.
    final String _sql = "select  t.*,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id left join order_setting o on t.project_id=o.listing_id where t.belong_date<=? and t.belong_date!='' and t.is_finish=0 and(t.belong_date>=? or (t.recurrence_rule!='' and  (t.recurrence_end_date>=?  or t.recurrence_end_date=''))) order by t.belong_date ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (end_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end_date);
    }
    _argIndex = 2;
    if (start_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start_date);
    }
    // The third placeholder reuses start_date. Here it is compared against recurrence_end_date,
    // not belong_date, so the same value must be bound again.
    _argIndex = 3;
    // If start_date is null while end_date is set, the belong_date>=? branch is never true.
    // Recurring rows with an empty recurrence_end_date still pass through the OR, because NULL OR
    // true is true in SQLite.
    if (start_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start_date);
    }
    // Changes to order_setting also refresh this list, since order_by is read from it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","order_setting"}, false, new Callable<List<TaskListModel>>() {
      @Override
      public List<TaskListModel> call() throws Exception {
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
            final int _tmpRecurrence_next_type;
            _tmpRecurrence_next_type = _cursor.getInt(_cursorIndexOfRecurrenceNextType);
            _item.setRecurrence_next_type(_tmpRecurrence_next_type);
            final int _tmpIsSkipHoliday;
            _tmpIsSkipHoliday = _cursor.getInt(_cursorIndexOfIsSkipHoliday);
            _item.setIsSkipHoliday(_tmpIsSkipHoliday);
            final int _tmpIsSkipWeekend;
            _tmpIsSkipWeekend = _cursor.getInt(_cursorIndexOfIsSkipWeekend);
            _item.setIsSkipWeekend(_tmpIsSkipWeekend);
            final String _tmpCompleteDate;
            _tmpCompleteDate = _cursor.getString(_cursorIndexOfCompleteDate);
            _item.setCompleteDate(_tmpCompleteDate);
            final int _tmpIsEntrust;
            _tmpIsEntrust = _cursor.getInt(_cursorIndexOfIsEntrust);
            _item.setIsEntrust(_tmpIsEntrust);
            final int _tmpIsPhone;
            _tmpIsPhone = _cursor.getInt(_cursorIndexOfIsPhone);
            _item.setIsPhone(_tmpIsPhone);
            final String _tmpAtUids;
            _tmpAtUids = _cursor.getString(_cursorIndexOfAtUids);
            _item.setAtUids(_tmpAtUids);
            final int _tmpPlan_tomato;
            _tmpPlan_tomato = _cursor.getInt(_cursorIndexOfPlanTomato);
            _item.setPlan_tomato(_tmpPlan_tomato);
            final int _tmpTomato_second;
            _tmpTomato_second = _cursor.getInt(_cursorIndexOfTomatoSecond);
            _item.setTomato_second(_tmpTomato_second);
            final int _tmpFinish_tomato;
            _tmpFinish_tomato = _cursor.getInt(_cursorIndexOfFinishTomato);
            _item.setFinish_tomato(_tmpFinish_tomato);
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TaskNumModel>> selectTaskListByPlannedNum(final String start_date,
      final String end_date) {
    final String _sql = "select  t.belong_date as project_id,count(t.todo_id) as num from todo t  where t.belong_date<=? and t.belong_date!=''  and(t.belong_date>=? or (t.recurrence_rule!='' and  (t.recurrence_end_date>=?  or t.recurrence_end_date=''))) group by t.belong_date ";
    // The placeholder count of 3 must match the ? marks in the SQL; binding rules match
    // selectTaskListByPlannedNoFinishData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (end_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end_date);
    }
    _argIndex = 2;
    if (start_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start_date);
    }
    _argIndex = 3;
    if (start_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start_date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo"}, false, new Callable<List<TaskNumModel>>() {
      @Override
      public List<TaskNumModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          // An empty range yields an empty list.
          final List<TaskNumModel> _result = new ArrayList<TaskNumModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskNumModel _item;
            _item = new TaskNumModel();
            final String _tmpListingId;
            _tmpListingId = _cursor.getString(_cursorIndexOfListingId);
            _item.setListingId(_tmpListingId);
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _item.setNum(_tmpNum);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement when the Callable is collected; the three bindings stay in place
      // until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
