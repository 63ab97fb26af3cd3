package com.rallarex.todolist.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoDao_Impl implements TodoDao {
  // Shared by all methods here. Both the insertion adapters and the invalidation tracker are tied
  // to this database instance.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodoEntity> __insertionAdapterOfTodoEntity;

  private final EntityInsertionAdapter<PullTaskModel> __insertionAdapterOfPullTaskModelAsTodoEntity;

  @Override
  public List<TaskListModel> getWidgetTaskListByToday(final String date) {
    // The date is bound as given to LIKE, so any wildcard must come from the caller. For example,
    // "2024-05%" matches every time on that day, while a bare date matches only that exact string.
    // A null date binds NULL, and LIKE NULL matches nothing, so the list is empty. The left joins
    // keep tasks that have no project or no order_setting row, and in that case name, image_url
    // and order_by read as null. Marked tasks come first, then the rest by ascending belong_date.
    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where belong_date like? and  t.is_finish=0  order by t.is_mark desc, t.belong_date ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Throws if this blocking call is made inside a coroutine-based transaction, which would
    // otherwise deadlock or run outside that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every lookup throws if the column is missing, so renaming a column in the SQL or the table
      // breaks this method at runtime rather than silently reading nulls.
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
      // Sized from the row count so the list does not grow while filling.
      final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item.setListingName(_cursor.getString(_cursorIndexOfName));
        _item.setListingIcon(_cursor.getString(_cursorIndexOfImageUrl));
        _item.setOrderBy(_cursor.getString(_cursorIndexOfOrderBy));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All entities in the varargs are written in one transaction, so either all of them land or none
  // do. An empty array just opens and commits an empty transaction.
  @Override
  public void insert(final TodoEntity... todoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTodoEntity.insert(todoEntity);
      // Skipping this would make endTransaction roll back every row written above.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row variant that also runs in its own transaction, so a failed insert leaves no partial
  // row.
  @Override
  public void insertPull(final PullTaskModel pullTaskModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPullTaskModelAsTodoEntity.insert(pullTaskModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TaskListModel>> searchTask(final String keyword) {
    // The same keyword fills all three placeholders. The first two match title or remark on
    // top-level tasks only, meaning p_id is null or empty. The third pulls in any parent whose
    // subtask title matches, so a parent appears when only its child hits. As with the date query,
    // wildcards come from the caller, and a null keyword yields no rows. Unfinished tasks sort
    // first, then by newest belong_date, then newest complete_date.
    final String _sql = "SELECT  t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id WHERE ((t.title LIKE ? OR t.remark LIKE ? )AND (t.p_id ISNULL or t.p_id='')) OR t.todo_id IN (SELECT DISTINCT(tt.p_id) FROM todo tt WHERE tt.title LIKE ?)  order by t.is_finish,t.belong_date desc ,t.complete_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project"}, false, new Callable<List<TaskListModel>>() {
      @Override
      public List<TaskListModel> call() throws Exception {
        // No not-in-suspending-transaction check here, because the tracker runs this callable on
        // its own executor.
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
          // Unlike the date query, this SELECT has no order_by column, so orderBy is left unset on
          // every item.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            _item.setListingName(_cursor.getString(_cursorIndexOfName));
            _item.setListingIcon(_cursor.getString(_cursorIndexOfImageUrl));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement stays bound because every later
          // invalidation reuses it.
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
  public List<TaskListModel> searchTaskList(final String keyword) {
    // One-shot form of searchTask with the same SQL and bindings. Any change to one query has to
    // be mirrored in the other, or the live and blocking searches will disagree.
    final String _sql = "SELECT  t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id WHERE ((t.title LIKE ? OR t.remark LIKE ? )AND (t.p_id ISNULL or t.p_id='')) OR t.todo_id IN (SELECT DISTINCT(tt.p_id) FROM todo tt WHERE tt.title LIKE ?)  order by t.is_finish,t.belong_date desc ,t.complete_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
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
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _item.setListingName(_cursor.getString(_cursorIndexOfName));
        _item.setListingIcon(_cursor.getString(_cursorIndexOfImageUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts finished subtasks per parent, limited to parents that belong to the given project. For
  // example, if parent A has three subtasks and two are finished, the result holds one row with
  // num=2 and p_id=A. A parent with no finished subtasks produces no row at all, so callers must
  // treat an absent parent as zero. A null listingId matches no project and returns an empty list.
  @Override
  public List<TaskNumModel> selectChildTaskFinishNumsByListingId(final String listingId) {
    final String _sql = "select count(todo_id) as num,p_id  from todo where is_finish=1 and p_id in (select distinct(todo_id) from todo where project_id=?) group by p_id";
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
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfTodoPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
      final List<TaskNumModel> _result = new ArrayList<TaskNumModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskNumModel _item;
        _item = new TaskNumModel();
        // count() never returns null, so getInt always reads a real number here.
        _item.setNum(_cursor.getInt(_cursorIndexOfNum));
        _item.setTodoPId(_cursor.getString(_cursorIndexOfTodoPId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
