package com.rallarex.todolist.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;

public final class TodoDao_Impl implements TodoDao {
  private final RoomDatabase __db;

  /**
   * Counts children per parent, for parents that belong to the given project. A child may sit in
   * any project; only its p_id has to name a task of this project. A parent with no children
   * yields no row, because the grouping runs over the children. Example: project tasks A and B,
   * where A has three children and B has none, give a single row with num=3 and p_id=A.
   */
  @Override
  public List<TaskNumModel> selectChildTaskTotalNumsByListingId(String listingId) {
    final String _sql = "select count(todo_id) as num,p_id  from todo where p_id in (select distinct(todo_id) from todo where project_id=?) group by p_id";
    // The statement comes from Room's shared pool with one argument slot. It must be released
    // exactly once, which the finally block does, and not used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and "= NULL" is never true. A null argument therefore yields
    // an empty list, not the tasks without a project.
    if (listingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listingId);
    }
    // Room rejects this blocking call when it is made from inside a suspending transaction. This
    // check has to stay ahead of the query.
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor as SQLite returns it rather than copying it into memory. null means
    // the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The finally closes the cursor and releases the statement even when a column lookup or the
    // mapping throws.
    try {
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfTodoPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      // Sized to the row count up front. An empty result gives an empty list, not null.
      final List<TaskNumModel> _result = new ArrayList<TaskNumModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskNumModel _item;
        _item = new TaskNumModel();
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpTodoPId;
        _tmpTodoPId = _cursor.getString(_cursorIndexOfTodoPId);
        _item.setTodoPId(_tmpTodoPId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every task whose parent is a task of the given project, so they can be copied with it. A
   * grandchild is reached only when its parent also has this project_id. A child that is itself in
   * the project also comes back from selectCopyTaskByListing, so callers merging both lists see it
   * twice.
   */
  @Override
  public List<TodoEntity> selectCopyChildTaskByListing(String listingId) {
    // The same null rule applies: a null listingId matches no parent and gives an empty list.
    final String _sql = "select * from todo where p_id in (select distinct(todo_id) from todo where project_id=?)";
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
      // Indexes are resolved once, before the loop, so each row costs only positional reads. Every
      // column that select * returns must be present, or the method throws here.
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
        final int _tmpChildOrder;
        _tmpChildOrder = _cursor.getInt(_cursorIndexOfChildOrder);
        _item.setChildOrder(_tmpChildOrder);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every task with the given project id at any depth, including children whose p_id points
   * to another task. No order is set, so rows come back in whatever order SQLite returns them.
   */
  @Override
  public List<TodoEntity> selectCopyTaskByListing(String listingId) {
    final String _sql = "select * from todo where project_id=?";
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
      // These lookups must list the same columns as the two other select * mappings. A column
      // added to only one of them leaves that entity field unset for this query.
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
        final int _tmpChildOrder;
        _tmpChildOrder = _cursor.getInt(_cursorIndexOfChildOrder);
        _item.setChildOrder(_tmpChildOrder);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Number of finished children (is_finish=1) under one parent. An aggregate without GROUP BY
   * returns one row even when nothing matches. The count is 0 for a parent with no finished
   * children and for a null parentId, since p_id = NULL matches nothing.
   */
  @Override
  public NumberModel selectFinishChildNum(String parentId) {
    final String _sql = "select  count(todo_id) as num from todo where p_id=? and is_finish=1";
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
      // The alias num is what the lookup relies on; renaming it in the SQL breaks the read.
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final NumberModel _result;
      // Only the first row is read, since the aggregate yields a single row.
      if(_cursor.moveToFirst()) {
        _result = new NumberModel();
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _result.setNum(_tmpNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unfinished tasks dated on or after belongDate, each with its project's name and image and its
   * order setting. The != '' check drops rows with an empty belong_date. A NULL belong_date or
   * is_finish fails the comparisons and is dropped too.
   */
  @Override
  public List<TaskListModel> selectFutureTaskList(String belongDate) {
    // belong_date is compared as text, so the stored values and the argument need a fixed-width,
    // zero-padded form in which text order equals time order. The left joins keep a task whose
    // project or order setting is missing, and leave name, image_url and order_by null for it. A
    // project_id with several order_setting rows repeats the task once per row. Tasks with the
    // same belong_date come back in no set order.
    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.belong_date!='' and  t.is_finish=0 and t.belong_date>=?  order by t.belong_date  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      // name and image_url become the listing name and icon. order_by is read as text whatever
      // type it is stored with.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      // One entry per joined row, in belong_date order. An empty result gives an empty list.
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
        _tmpListingName = _cursor.getString(_cursorIndexOfName);
        _item.setListingName(_tmpListingName);
        final String _tmpListingIcon;
        _tmpListingIcon = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setListingIcon(_tmpListingIcon);
        final String _tmpOrderBy;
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
}
