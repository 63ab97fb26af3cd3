package com.rallarex.todolist.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TodoDao_Impl implements TodoDao {
  private final RoomDatabase __db;

  @Override
  public List<TaskListModel> selectTaskListByDateRange(final String currentDate,
      final String currentDate1) {
    // A row qualifies when it is unfinished, has a non-empty belong_date no later than the first
    // bound, and either starts on or after the second bound or recurs. It recurs when
    // recurrence_rule is non-empty and recurrence_end_date is on or after the second bound, or is
    // empty, which counts as open-ended. So a recurring task that started before the range still
    // appears, while a one-off task dated before the range does not. A NULL belong_date fails
    // every comparison and is never returned. Results come most recently completed first, then by
    // belong_date ascending.
    final String _sql = "select  t.*,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id left join order_setting o on t.project_id=o.listing_id where t.belong_date<=? and t.belong_date!='' and t.is_finish=0  and(t.belong_date>=? or (t.recurrence_rule!='' and  (t.recurrence_end_date>=?  or t.recurrence_end_date=''))) order by t.complete_date desc,t.belong_date ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholder one is the upper bound on belong_date and takes currentDate1. Placeholders two
    // and three both take currentDate. Swapping the arguments, or reordering the clauses in the
    // SQL, silently changes which date bounds which side of the range.
    if (currentDate1 == null) {
      // A null argument is bound as SQL NULL, and any comparison with NULL is unknown. A null
      // currentDate1 therefore returns an empty list, not an error.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate1);
    }
    _argIndex = 2;
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    _argIndex = 3;
    // currentDate is bound twice because SQLite numbers each placeholder separately. One copy
    // serves the lower bound on belong_date, the other the recurrence_end_date check.
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    // Throws if the calling thread holds a suspending transaction, so this blocking read cannot
    // run inside one.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread and is not observed. Later changes to the tables do
    // not update the returned list.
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
      // name, image_url and order_by come from left joins. With no matching project or
      // order_setting row, getString returns null for them.
      final int _cursorIndexOfListingName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfListingIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      // Sized from getCount so the list does not grow while it is filled. No matching rows gives
      // an empty list, never null.
      final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
      // One TaskListModel per cursor row. Every order_setting row that shares a project's
      // listing_id produces its own result row, so duplicate listing_id values duplicate the task.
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
        // The integer flags and counters are read with getInt. A NULL stored in one of these
        // columns comes back as 0 from an SQLite cursor, which looks the same as an explicit 0.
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
        // order_by is read as text whatever type it is stored with, so any numeric ordering is
        // left to the consumer.
        _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
        _item.setOrderBy(_tmpOrderBy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TaskListModel>> selectTaskListByFinish() {
    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where t.p_id='' and p.is_archive=0 and t.is_finish=1 order by t.complete_date desc";
    // No arguments, so the statement is acquired with zero bind slots and can be reused unchanged
    // on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","order_setting"}, false, new Callable<List<TaskListModel>>() {
      @Override
      public List<TaskListModel> call() throws Exception {
        // Runs once per refresh. Each run opens and closes its own cursor, but the statement is
        // shared across runs.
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
          // An empty result yields an empty list, which observers receive like any other value.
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

      // The statement is shared by every refresh, so it is released only when the callable is
      // finalized. Releasing it in call() would hand a pooled statement back while later refreshes
      // still use it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TaskListModel>> selectTaskListByFuturePlanned(final String currentDate) {
    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.belong_date!='' and  t.is_finish=0 and t.belong_date>=?  order by t.belong_date  ";
    // One bind slot, filled once here. Every refresh reuses the same bound date, so a changed date
    // needs a new call and a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null currentDate binds NULL, so belong_date>=NULL is never true and every refresh yields
    // an empty list.
    if (currentDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDate);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","order_setting"}, false, new Callable<List<TaskListModel>>() {
      @Override
      public List<TaskListModel> call() throws Exception {
        // Same row mapping and column rules as selectTaskListByFinish. Only the WHERE and ORDER BY
        // clauses differ.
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

      // Released on finalization for the same reason as in selectTaskListByFinish: every refresh
      // reuses the bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
