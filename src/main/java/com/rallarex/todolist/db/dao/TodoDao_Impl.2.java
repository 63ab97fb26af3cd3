package com.rallarex.todolist.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.LabelTaskModel;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TodoDao_Impl implements TodoDao {
  private final RoomDatabase __db;

  @Override
  public List<TodoEntity> findAll() {
    final String _sql = "SELECT * FROM todo ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking read, and the check throws if it is called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once, before the loop. A missing column throws here instead of
      // quietly yielding wrong fields.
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
      final int _cursorIndexOfIsSkipHoliDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_holiday");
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
      // Sized from the row count so that the list never grows while rows are added.
      final List<TodoEntity> _result = new ArrayList<TodoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // A NULL in an int column reads as 0, so it cannot be told apart from a stored 0.
        _item.setIsFinish(_cursor.getInt(_cursorIndexOfIsFinish));
        _item.setIsMark(_cursor.getInt(_cursorIndexOfIsMark));
        _item.setRecurrenceRule(_cursor.getString(_cursorIndexOfRecurrenceRule));
        _item.setRecurrenceEndDate(_cursor.getString(_cursorIndexOfRecurrenceEndDate));
        _item.setRecurrence_next_type(_cursor.getInt(_cursorIndexOfRecurrenceNextType));
        _item.setIsSkipHoliday(_cursor.getInt(_cursorIndexOfIsSkipHoliDay));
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
      // Closes the cursor before releasing the statement back to the pool. The finally block means
      // both happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TaskListModel>> getNoFinishTaskListByListingId(String listingId) {
    final String _sql = "select t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id  where t.project_id=? and t.is_finish=0 order by t.is_finish  asc ,t.complete_date desc,t.create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null listingId binds NULL, and "project_id = NULL" never matches, so the LiveData then
    // always emits an empty list.
    if (listingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listingId);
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
          final int _cursorIndexOfIsSkipHoliDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_holiday");
          final int _cursorIndexOfIsSkipWeekend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_weekend");
          final int _cursorIndexOfCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "complete_date");
          // child_order is not read by this query, so setChildOrder is never called on these
          // models.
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
            _item.setIsSkipHoliday(_cursor.getInt(_cursorIndexOfIsSkipHoliDay));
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
          // Only the cursor is closed on each run; the statement must stay usable for the next
          // one.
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
  public LiveData<List<LabelTaskModel>> getTaskListByOnlyLevel1Label(String labelId) {
    final String _sql = "select  (select count(*) from todo where p_id=t.todo_id ) as totalChildNum,(select count(*)  from todo where p_id=t.todo_id and is_finish=1) as finishChildNum,t.* ,p.name,p.image_url  from todo t left join project p on t.project_id=p.id where (t.p_id = ''or t.p_id isnull) and t.todo_id in (select distinct(tf.todo_id) from todo_label_ref tf where tf.label_id =?) and t.is_finish=0  order by t.is_finish ,t.create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null labelId binds NULL, and "label_id = NULL" is never true in SQL, so the result is then
    // always an empty list.
    if (labelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"todo_label_ref","label","todo","project"}, true, new Callable<List<LabelTaskModel>>() {
      @Override
      public List<LabelTaskModel> call() throws Exception {
        // The transaction makes the main rows and the labels fetched afterwards come from one
        // state of the database, so a write between the two reads cannot leave a row with labels
        // that no longer match it.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfTotalChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChildNum");
            final int _cursorIndexOfFinishChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "finishChildNum");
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
            // Neither child_order nor recurrence_next_type is read here, so those setters are
            // never called on these models.
            final int _cursorIndexOfIsSkipHoliDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_skip_holiday");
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
            // collect every todo id first so that the labels can be loaded in one pass
            final ArrayMap<String, ArrayList<LabelData>> _collectionlabelList = new ArrayMap<String, ArrayList<LabelData>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              if (!_cursor.isNull(_cursorIndexOfTodoId)) {
                _tmpKey = _cursor.getString(_cursorIndexOfTodoId);
                ArrayList<LabelData> _tmpLabelListCollection = _collectionlabelList.get(_tmpKey);
                if (_tmpLabelListCollection == null) {
                  _tmpLabelListCollection = new ArrayList<LabelData>();
                  _collectionlabelList.put(_tmpKey, _tmpLabelListCollection);
                }
              }
            }
            // Rewinds to before the first row, because the collecting loop above left the cursor
            // past the end; without this the mapping loop below would see no rows and return an
            // empty list.
            _cursor.moveToPosition(-1);
            __fetchRelationshiplabelAscomKairosTodolistDbModelLabelData(_collectionlabelList);
            final List<LabelTaskModel> _result = new ArrayList<LabelTaskModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LabelTaskModel _item;
              final ArrayList<LabelData> _tmpLabelList;
              final String _tmpKey_1;
              if (!_cursor.isNull(_cursorIndexOfTodoId)) {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfTodoId);
                _tmpLabelList = _collectionlabelList.get(_tmpKey_1);
              } else {
                _tmpLabelList = null;
              }
              if (_tmpLabelList == null) {
                _item = new LabelTaskModel();
              } else  {
                _item = new LabelTaskModel();
              }
              _item.setTotalChildNum(_cursor.getInt(_cursorIndexOfTotalChildNum));
              _item.setFinishChildNum(_cursor.getInt(_cursorIndexOfFinishChildNum));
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
              _item.setIsSkipHoliday(_cursor.getInt(_cursorIndexOfIsSkipHoliDay));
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
              // A missing list becomes a new empty list, so getLabelList on these models is never
              // null.
              if (_tmpLabelList == null) {
                final ArrayList<LabelData> _emptyList_1 = new ArrayList<LabelData>();
                _item.setLabelList(_emptyList_1);
              } else {
                _item.setLabelList(_tmpLabelList);
              }
              _result.add(_item);
            }
            // Reached only after every row has been mapped; any exception before this skips it,
            // and endTransaction below still closes the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Released only when the callable is collected, not after each run, because the LiveData
      // re-runs call() with this same bound statement every time an observed table changes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
