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

public final class TodoDao_Impl implements TodoDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<List<TaskListModel>> selectTaskListByToday(final String date) {
    // LIKE receives the date exactly as passed, so the caller decides whether it is a pattern. A
    // value with no % or _ acts as an equality test, except that SQLite's LIKE ignores ASCII case.
    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where belong_date like? and  t.is_finish=0  order by t.belong_date ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and "like NULL" is never true, so the list comes back empty rather
    // than failing.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","order_setting"}, false, new Callable<List<TaskListModel>>() {
      @Override
      public List<TaskListModel> call() throws Exception {
        // Room's query executor calls this each time an observed table is invalidated. Closing in
        // finally keeps the cursor from leaking if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once per run, by column name. A column missing from the result,
          // for example after a schema rename, throws here before any row is read.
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
          // Sized from the row count so the list does not grow while it is filled.
          final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TaskListModel _item;
            final String _tmpTodoId;
            _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
            final String _tmpTodoTitle;
            _tmpTodoTitle = _cursor.getString(_cursorIndexOfTodoTitle);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            final String _tmpListingId;
            _tmpListingId = _cursor.getString(_cursorIndexOfListingId);
            final String _tmpBelongDate;
            _tmpBelongDate = _cursor.getString(_cursorIndexOfBelongDate);
            final String _tmpNoticeTime;
            _tmpNoticeTime = _cursor.getString(_cursorIndexOfNoticeTime);
            final String _tmpStructuredLocation;
            _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final String _tmpFiles;
            _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
            final int _tmpIsFinish;
            _tmpIsFinish = _cursor.getInt(_cursorIndexOfIsFinish);
            final int _tmpIsMark;
            _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
            final String _tmpRecurrenceRule;
            _tmpRecurrenceRule = _cursor.getString(_cursorIndexOfRecurrenceRule);
            final String _tmpRecurrenceEndDate;
            _tmpRecurrenceEndDate = _cursor.getString(_cursorIndexOfRecurrenceEndDate);
            final int _tmpRecurrence_next_type;
            _tmpRecurrence_next_type = _cursor.getInt(_cursorIndexOfRecurrenceNextType);
            final int _tmpIsSkipHoliday;
            _tmpIsSkipHoliday = _cursor.getInt(_cursorIndexOfIsSkipHoliday);
            final int _tmpIsSkipWeekend;
            _tmpIsSkipWeekend = _cursor.getInt(_cursorIndexOfIsSkipWeekend);
            final String _tmpCompleteDate;
            _tmpCompleteDate = _cursor.getString(_cursorIndexOfCompleteDate);
            final int _tmpIsEntrust;
            _tmpIsEntrust = _cursor.getInt(_cursorIndexOfIsEntrust);
            final int _tmpIsPhone;
            _tmpIsPhone = _cursor.getInt(_cursorIndexOfIsPhone);
            final String _tmpAtUids;
            _tmpAtUids = _cursor.getString(_cursorIndexOfAtUids);
            final int _tmpPlan_tomato;
            _tmpPlan_tomato = _cursor.getInt(_cursorIndexOfPlanTomato);
            final int _tmpTomato_second;
            _tmpTomato_second = _cursor.getInt(_cursorIndexOfTomatoSecond);
            final int _tmpFinish_tomato;
            _tmpFinish_tomato = _cursor.getInt(_cursorIndexOfFinishTomato);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item = new TaskListModel();
            _item.setTodoId(_tmpTodoId);
            _item.setTodoTitle(_tmpTodoTitle);
            _item.setRemark(_tmpRemark);
            _item.setParentId(_tmpParentId);
            _item.setListingId(_tmpListingId);
            _item.setBelongDate(_tmpBelongDate);
            _item.setNoticeTime(_tmpNoticeTime);
            _item.setStructuredLocation(_tmpStructuredLocation);
            _item.setLocation(_tmpLocation);
            _item.setFiles(_tmpFiles);
            _item.setIsFinish(_tmpIsFinish);
            _item.setIsMark(_tmpIsMark);
            _item.setRecurrenceRule(_tmpRecurrenceRule);
            _item.setRecurrenceEndDate(_tmpRecurrenceEndDate);
            _item.setRecurrence_next_type(_tmpRecurrence_next_type);
            _item.setIsSkipHoliday(_tmpIsSkipHoliday);
            _item.setIsSkipWeekend(_tmpIsSkipWeekend);
            _item.setCompleteDate(_tmpCompleteDate);
            _item.setIsEntrust(_tmpIsEntrust);
            _item.setIsPhone(_tmpIsPhone);
            _item.setAtUids(_tmpAtUids);
            _item.setPlan_tomato(_tmpPlan_tomato);
            _item.setTomato_second(_tmpTomato_second);
            _item.setFinish_tomato(_tmpFinish_tomato);
            _item.setCreateTime(_tmpCreateTime);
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
      protected void finalize() {
        // The statement is released only when this callable is collected, not after each call. The
        // LiveData re-runs call() on the same bound statement every time an observed table
        // changes, so releasing it earlier would hand a pooled statement back while it is still in
        // use.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<TaskNumModel> selectTaskNumByBeforePlanned(final String date) {
    final String _sql = "select count(*) as num from todo where belong_date!='' and  is_finish=0 and belong_date<? order by belong_date ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo"}, false, new Callable<TaskNumModel>() {
      @Override
      public TaskNumModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final TaskNumModel _result;
          // count(*) without GROUP BY returns one row even when nothing matches, so an empty match
          // yields num 0. null is returned only if the cursor itself is empty.
          if(_cursor.moveToFirst()) {
            _result = new TaskNumModel();
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _result.setNum(_tmpNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<TaskNumModel> selectTaskNumByFinish() {
    final String _sql = "select  count(*) as num from todo t inner join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where t.p_id=''and p.is_archive=0 and t.is_finish=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // order_setting is watched although none of its columns are read, because it still takes part
    // in the join.
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","order_setting"}, false, new Callable<TaskNumModel>() {
      @Override
      public TaskNumModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final TaskNumModel _result;
          if(_cursor.moveToFirst()) {
            _result = new TaskNumModel();
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _result.setNum(_tmpNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<TaskNumModel> selectTaskNumByListingId(final String listingId) {
    // A null listingId binds NULL, and "project_id = NULL" is never true, so the count is 0.
    final String _sql = "select count(*) as num from todo t where project_id=? and is_finish=0 order by update_time ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listingId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo"}, false, new Callable<TaskNumModel>() {
      @Override
      public TaskNumModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final TaskNumModel _result;
          if(_cursor.moveToFirst()) {
            _result = new TaskNumModel();
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _result.setNum(_tmpNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<TaskNumModel> selectTaskNumByMark() {
    final String _sql = "select count(*) as num from todo t where is_mark=1 and t.is_finish=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo"}, false, new Callable<TaskNumModel>() {
      @Override
      public TaskNumModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final TaskNumModel _result;
          if(_cursor.moveToFirst()) {
            _result = new TaskNumModel();
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _result.setNum(_tmpNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<TaskNumModel> selectTaskNumByNearby() {
    final String _sql = "select count(*) as num from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.location!='' and  t.is_finish=0  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","order_setting"}, false, new Callable<TaskNumModel>() {
      @Override
      public TaskNumModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final TaskNumModel _result;
          if(_cursor.moveToFirst()) {
            _result = new TaskNumModel();
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _result.setNum(_tmpNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<TaskNumModel> selectTaskNumByPlanned(final String date) {
    final String _sql = "select count(*) as num from todo where belong_date!='' and  is_finish=0 and belong_date>=? order by belong_date ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo"}, false, new Callable<TaskNumModel>() {
      @Override
      public TaskNumModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final TaskNumModel _result;
          if(_cursor.moveToFirst()) {
            _result = new TaskNumModel();
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _result.setNum(_tmpNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<TaskNumModel> selectTaskNumByToday(final String date) {
    // This is an exact match, unlike the LIKE in the list queries. A pattern that selects rows
    // there counts none here, and ASCII case differences that LIKE tolerates do not match here.
    final String _sql = "select count(*) as num from todo  where belong_date=? and is_finish=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo"}, false, new Callable<TaskNumModel>() {
      @Override
      public TaskNumModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final TaskNumModel _result;
          if(_cursor.moveToFirst()) {
            _result = new TaskNumModel();
            final int _tmpNum;
            _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            _result.setNum(_tmpNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TaskNumModel>> selectTaskNumList() {
    final String _sql = "select project_id, count(*) as num from todo where project_id in (select id from project where type=2) and is_finish=0 group by project_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // project is watched because the subquery reads its type column, so changing a project's type
    // changes which counts appear.
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project"}, false, new Callable<List<TaskNumModel>>() {
      @Override
      public List<TaskNumModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfListingId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final List<TaskNumModel> _result = new ArrayList<TaskNumModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TaskListModel> selectTodayTaskList(final String date) {
    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where belong_date like? and  t.is_finish=0  order by t.belong_date ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The query runs on the caller's thread. Room checks here that this blocking call is not mixed
    // into a suspending transaction.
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
        final String _tmpTodoId;
        _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
        final String _tmpTodoTitle;
        _tmpTodoTitle = _cursor.getString(_cursorIndexOfTodoTitle);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpListingId;
        _tmpListingId = _cursor.getString(_cursorIndexOfListingId);
        final String _tmpBelongDate;
        _tmpBelongDate = _cursor.getString(_cursorIndexOfBelongDate);
        final String _tmpNoticeTime;
        _tmpNoticeTime = _cursor.getString(_cursorIndexOfNoticeTime);
        final String _tmpStructuredLocation;
        _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        final String _tmpFiles;
        _tmpFiles = _cursor.getString(_cursorIndexOfFiles);
        final int _tmpIsFinish;
        _tmpIsFinish = _cursor.getInt(_cursorIndexOfIsFinish);
        final int _tmpIsMark;
        _tmpIsMark = _cursor.getInt(_cursorIndexOfIsMark);
        final String _tmpRecurrenceRule;
        _tmpRecurrenceRule = _cursor.getString(_cursorIndexOfRecurrenceRule);
        final String _tmpRecurrenceEndDate;
        _tmpRecurrenceEndDate = _cursor.getString(_cursorIndexOfRecurrenceEndDate);
        final int _tmpRecurrence_next_type;
        _tmpRecurrence_next_type = _cursor.getInt(_cursorIndexOfRecurrenceNextType);
        final int _tmpIsSkipHoliday;
        _tmpIsSkipHoliday = _cursor.getInt(_cursorIndexOfIsSkipHoliday);
        final int _tmpIsSkipWeekend;
        _tmpIsSkipWeekend = _cursor.getInt(_cursorIndexOfIsSkipWeekend);
        final String _tmpCompleteDate;
        _tmpCompleteDate = _cursor.getString(_cursorIndexOfCompleteDate);
        final int _tmpIsEntrust;
        _tmpIsEntrust = _cursor.getInt(_cursorIndexOfIsEntrust);
        final int _tmpIsPhone;
        _tmpIsPhone = _cursor.getInt(_cursorIndexOfIsPhone);
        final String _tmpAtUids;
        _tmpAtUids = _cursor.getString(_cursorIndexOfAtUids);
        final int _tmpPlan_tomato;
        _tmpPlan_tomato = _cursor.getInt(_cursorIndexOfPlanTomato);
        final int _tmpTomato_second;
        _tmpTomato_second = _cursor.getInt(_cursorIndexOfTomatoSecond);
        final int _tmpFinish_tomato;
        _tmpFinish_tomato = _cursor.getInt(_cursorIndexOfFinishTomato);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _item = new TaskListModel();
        _item.setTodoId(_tmpTodoId);
        _item.setTodoTitle(_tmpTodoTitle);
        _item.setRemark(_tmpRemark);
        _item.setParentId(_tmpParentId);
        _item.setListingId(_tmpListingId);
        _item.setBelongDate(_tmpBelongDate);
        _item.setNoticeTime(_tmpNoticeTime);
        _item.setStructuredLocation(_tmpStructuredLocation);
        _item.setLocation(_tmpLocation);
        _item.setFiles(_tmpFiles);
        _item.setIsFinish(_tmpIsFinish);
        _item.setIsMark(_tmpIsMark);
        _item.setRecurrenceRule(_tmpRecurrenceRule);
        _item.setRecurrenceEndDate(_tmpRecurrenceEndDate);
        _item.setRecurrence_next_type(_tmpRecurrence_next_type);
        _item.setIsSkipHoliday(_tmpIsSkipHoliday);
        _item.setIsSkipWeekend(_tmpIsSkipWeekend);
        _item.setCompleteDate(_tmpCompleteDate);
        _item.setIsEntrust(_tmpIsEntrust);
        _item.setIsPhone(_tmpIsPhone);
        _item.setAtUids(_tmpAtUids);
        _item.setPlan_tomato(_tmpPlan_tomato);
        _item.setTomato_second(_tmpTomato_second);
        _item.setFinish_tomato(_tmpFinish_tomato);
        _item.setCreateTime(_tmpCreateTime);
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
      // Unlike the LiveData queries, this statement serves a single run, so it returns to the pool
      // as soon as the cursor is closed.
      _statement.release();
    }
  }
}
