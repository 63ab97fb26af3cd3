package com.rallarex.todolist.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.model.LabelTaskModel;
import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoDao_Impl implements TodoDao{
  /**
   * Single database handle; every query and update here runs through it and its transactions.
   * Shared by all methods here. Both the insertion adapters and the invalidation tracker are tied
   * to this database instance. It also supplies the invalidation tracker that drives the live-data
   * variants.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodoEntity> __insertionAdapterOfTodoEntity;

  private final EntityInsertionAdapter<PullTaskModel> __insertionAdapterOfPullTaskModelAsTodoEntity;

  private final EntityDeletionOrUpdateAdapter<TodoEntity> __updateAdapterOfTodoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoByListingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoByTodoId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChildTaskByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskFinish;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskIsMark;

  /**
   * Shared statements are compiled once and reused. Each acquire must be paired with a release, or
   * the next caller gets a freshly compiled copy.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskIsEntrust;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskNoticeTime;

  // Shared prepared statements are reused across calls, so each use must pair acquire with release
  // or later callers cannot reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskBelongListing;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskFinishByListingId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskFinishByProjectId;

  /**
   * Builds every statement object once per database; the shared ones are reused across calls
   * through acquire and release.
   */
  public TodoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodoEntity = new EntityInsertionAdapter<TodoEntity>(__db) {
      @Override
      public String createQuery() {
        // Both insert adapters use REPLACE, so a row that conflicts on a unique key is deleted and
        // this one written in its place.
        return "INSERT OR REPLACE INTO `todo` (`todo_id`,`title`,`remark`,`p_id`,`project_id`,`belong_date`,`notice_time`,`structured_location`,`location`,`files`,`is_finish`,`is_mark`,`recurrence_rule`,`recurrence_end_date`,`recurrence_next_type`,`is_skip_holiday`,`is_skip_weekend`,`complete_date`,`child_order`,`is_entrust`,`is_phone`,`at_uids`,`plan_tomato`,`tomato_second`,`finish_tomato`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TodoEntity value) {
        // Nullable string fields bind as SQL NULL; the primitive fields further down always bind a
        // number.
        if (value.getTodoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTodoId());
        }
        if (value.getTodoTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTodoTitle());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        // The listing id is stored in the project_id column, which is why the listing-based
        // queries filter on project_id.
        if (value.getListingId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getListingId());
        }
        if (value.getBelongDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBelongDate());
        }
        if (value.getNoticeTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNoticeTime());
        }
        if (value.getStructuredLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStructuredLocation());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getFiles() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFiles());
        }
        stmt.bindLong(11, value.getIsFinish());
        stmt.bindLong(12, value.getIsMark());
        if (value.getRecurrenceRule() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRecurrenceRule());
        }
        if (value.getRecurrenceEndDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecurrenceEndDate());
        }
        stmt.bindLong(15, value.getRecurrence_next_type());
        stmt.bindLong(16, value.getIsSkipHoliday());
        stmt.bindLong(17, value.getIsSkipWeekend());
        if (value.getCompleteDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCompleteDate());
        }
        stmt.bindLong(19, value.getChildOrder());
        stmt.bindLong(20, value.getIsEntrust());
        stmt.bindLong(21, value.getIsPhone());
        if (value.getAtUids() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAtUids());
        }
        stmt.bindLong(23, value.getPlan_tomato());
        stmt.bindLong(24, value.getTomato_second());
        stmt.bindLong(25, value.getFinish_tomato());
        if (value.getCreateTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUpdateTime());
        }
      }
    };
    this.__insertionAdapterOfPullTaskModelAsTodoEntity = new EntityInsertionAdapter<PullTaskModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `todo` (`todo_id`,`title`,`remark`,`p_id`,`project_id`,`belong_date`,`notice_time`,`structured_location`,`location`,`files`,`is_finish`,`is_mark`,`is_phone`,`plan_tomato`,`tomato_second`,`finish_tomato`,`create_time`,`update_time`,`recurrence_rule`,`recurrence_end_date`,`recurrence_next_type`,`is_skip_holiday`,`is_skip_weekend`,`complete_date`,`child_order`,`is_entrust`,`at_uids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PullTaskModel value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        if (value.getP_uuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getP_uuid());
        }
        if (value.getProject_uuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProject_uuid());
        }
        if (value.getBelong_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBelong_date());
        }
        if (value.getNotice_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNotice_time());
        }
        if (value.getStructured_location() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStructured_location());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getFiles() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFiles());
        }
        // Indexes 11 to 16 follow this statement's own column order: is_finish, is_mark, is_phone,
        // then the three tomato fields.
        stmt.bindLong(11, value.getIs_finish());
        stmt.bindLong(12, value.getIs_mark());
        stmt.bindLong(13, value.getIs_phone());
        stmt.bindLong(14, value.getPlan_tomato());
        stmt.bindLong(15, value.getTomato_second());
        stmt.bindLong(16, value.getFinish_tomato());
        if (value.getCreate_time() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUpdate_time());
        }
        if (value.getRecurrence_rule() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRecurrence_rule());
        }
        if (value.getRecurrence_end_date() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRecurrence_end_date());
        }
        stmt.bindLong(21, value.getRecurrence_next_type());
        stmt.bindLong(22, value.getIs_skip_holiday());
        stmt.bindLong(23, value.getIs_skip_weekend());
        if (value.getComplete_date() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getComplete_date());
        }
        stmt.bindLong(25, value.getChild_order());
        stmt.bindLong(26, value.getIs_entrust());
        if (value.getAt_uids() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAt_uids());
        }
      }
    };
    this.__updateAdapterOfTodoEntity = new EntityDeletionOrUpdateAdapter<TodoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `todo` SET `todo_id` = ?,`title` = ?,`remark` = ?,`p_id` = ?,`project_id` = ?,`belong_date` = ?,`notice_time` = ?,`structured_location` = ?,`location` = ?,`files` = ?,`is_finish` = ?,`is_mark` = ?,`recurrence_rule` = ?,`recurrence_end_date` = ?,`recurrence_next_type` = ?,`is_skip_holiday` = ?,`is_skip_weekend` = ?,`complete_date` = ?,`child_order` = ?,`is_entrust` = ?,`is_phone` = ?,`at_uids` = ?,`plan_tomato` = ?,`tomato_second` = ?,`finish_tomato` = ?,`create_time` = ?,`update_time` = ? WHERE `todo_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TodoEntity value) {
        if (value.getTodoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTodoId());
        }
        if (value.getTodoTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTodoTitle());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentId());
        }
        if (value.getListingId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getListingId());
        }
        if (value.getBelongDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBelongDate());
        }
        if (value.getNoticeTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNoticeTime());
        }
        if (value.getStructuredLocation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStructuredLocation());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocation());
        }
        if (value.getFiles() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFiles());
        }
        stmt.bindLong(11, value.getIsFinish());
        stmt.bindLong(12, value.getIsMark());
        if (value.getRecurrenceRule() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRecurrenceRule());
        }
        if (value.getRecurrenceEndDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecurrenceEndDate());
        }
        stmt.bindLong(15, value.getRecurrence_next_type());
        stmt.bindLong(16, value.getIsSkipHoliday());
        stmt.bindLong(17, value.getIsSkipWeekend());
        if (value.getCompleteDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCompleteDate());
        }
        stmt.bindLong(19, value.getChildOrder());
        stmt.bindLong(20, value.getIsEntrust());
        stmt.bindLong(21, value.getIsPhone());
        if (value.getAtUids() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAtUids());
        }
        stmt.bindLong(23, value.getPlan_tomato());
        stmt.bindLong(24, value.getTomato_second());
        stmt.bindLong(25, value.getFinish_tomato());
        if (value.getCreateTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUpdateTime());
        }
        if (value.getTodoId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTodoId());
        }
      }
    };
    this.__preparedStmtOfDeleteTodoByListingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo where project_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTodoByTodoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo where todo_id= ? or p_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChildTaskByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from todo where p_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskFinish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the finish flag and the completion date together, so the two are written in one
        // statement.
        final String _query = "update todo set is_finish= ?,complete_date=? where todo_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskIsMark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update todo set is_mark= ? where todo_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskIsEntrust = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update todo set is_entrust= ? where todo_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskNoticeTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update todo set notice_time= ? where todo_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskBelongListing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update todo set project_id= ? where todo_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskFinishByListingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only sets the flag to 1; no complete_date is written here.
        final String _query = "update todo set is_finish= 1 where project_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTaskFinishByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update todo set is_finish= 1 where project_id in (select distinct(id) from project where p_id = ? and type=2)";
        return _query;
      }
    };
  }

  private void __fetchRelationshiplabelAscomKairosTodolistDbModelLabelData(
      final ArrayMap<String, ArrayList<LabelData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set returns without running a query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keys are split into batches so that no single IN list exceeds Room's bound-parameter limit.
    // With a limit of 999, 2100 keys run as batches of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<LabelData>> __tmpInnerMap = new ArrayMap<String, ArrayList<LabelData>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // The batch map holds the same list objects as _map, so rows added during a recursive call
        // reach the caller's lists.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiplabelAscomKairosTodolistDbModelLabelData(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<LabelData>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // This flushes the last partial batch; when the key count is an exact multiple of the limit,
      // it is already empty.
      if (__tmpIndex > 0) {
        __fetchRelationshiplabelAscomKairosTodolistDbModelLabelData(__tmpInnerMap);
      }
      // All rows were handled by the batch calls, so the single-query path below must not run as
      // well.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `label`.`label_id` AS `label_id`,`label`.`name` AS `name`,_junction.`todo_id` FROM `todo_label_ref` AS _junction INNER JOIN `label` ON (_junction.`label_id` = `label`.`label_id`) WHERE _junction.`todo_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one parameter per key, and the placeholders are bound in key-set iteration order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds as NULL, and an IN test never matches NULL, so such a key gets no labels.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = 2;
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndex(_cursor, "label_id");
      final int _cursorIndexOfLabelName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfTodoId = CursorUtil.getColumnIndex(_cursor, "todo_id");
      final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndex(_cursor, "structured_location");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(_cursor, "location");
      // Each setter below runs only when its column index is not -1, meaning the name exists in
      // the cursor.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        final ArrayList<LabelData> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key is not in _map are dropped instead of creating a new list.
        if (_tmpRelation != null) {
          final LabelData _item_1;
          _item_1 = new LabelData();
          if (_cursorIndexOfLabelId != -1) {
            final String _tmpLabelId;
            _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
            _item_1.setLabelId(_tmpLabelId);
          }
          if (_cursorIndexOfLabelName != -1) {
            final String _tmpLabelName;
            _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
            _item_1.setLabelName(_tmpLabelName);
          }
          if (_cursorIndexOfTodoId != -1) {
            final String _tmpTodoId;
            _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
            _item_1.setTodoId(_tmpTodoId);
          }
          if (_cursorIndexOfStructuredLocation != -1) {
            final String _tmpStructuredLocation;
            _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
            _item_1.setStructuredLocation(_tmpStructuredLocation);
          }
          if (_cursorIndexOfLocation != -1) {
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            _item_1.setLocation(_tmpLocation);
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even if reading a row throws.
      _cursor.close();
    }
  }

  @Override
  public void deleteChildTaskByTaskId(final String parentId) {
    // Room rejects this blocking call while a suspending transaction is active on the database.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChildTaskByTaskId.acquire();
    int _argIndex = 1;
    if (parentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, parentId);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the shared statement in finally lets the next call reuse it even after a
      // failure.
      __preparedStmtOfDeleteChildTaskByTaskId.release(_stmt);
    }
  }

  @Override
  public void deleteTodoByListingId(final String listingId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoByListingId.acquire();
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
      __preparedStmtOfDeleteTodoByListingId.release(_stmt);
    }
  }

  @Override
  public void deleteTodoByTodoId(final String todoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodoByTodoId.acquire();
    int _argIndex = 1;
    if (todoId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, todoId);
    }
    _argIndex = 2;
    if (todoId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, todoId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodoByTodoId.release(_stmt);
    }
  }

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

  // Query methods that read todo rows and map them to TaskListModel and TodoEntity.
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

  // Task queries that read todo rows, joined with project and order settings,
  // and map the cursor columns onto TaskListModel.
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

	  @Override
	  public LiveData<List<TaskListModel>> selectTaskListByIsRecurrence() {
	    // Unfinished tasks that have a recurrence rule. "!= ''" also drops rows whose
	    // recurrence_rule is NULL, because that comparison yields NULL. There is no ORDER BY, so
	    // row order is unspecified. Each order_setting row matching a task's project yields its
	    // own copy of the task. When no row matches, order_by is NULL.
	    final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where t.recurrence_rule !='' and t.is_finish=0";
	    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
	     
	    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","order_setting"}, false, new Callable<List<TaskListModel>>() {
	       
	      	// The statement holds its bindings for the LiveData's whole lifetime, because every
	      	// re-run reuses it. It is released only when the callable is collected.
	      	@Override
	      	public void finalize() {
	        	_statement.release();
	      	}

	      	@Override
	      	public List<TaskListModel> call() throws Exception {
	        	// Each re-run opens a new cursor. The finally closes it even when a column lookup
	        	// or a setter throws.
	        	final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
	        	// Columns are found by name, so the select list can be reordered freely. A column
	        	// renamed or dropped from the SQL fails here at once instead of being read from a
	        	// wrong index.
	        	try {final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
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
	          	// name and image_url come from project. When no project matches, the left join
	          	// leaves them NULL.
	          	final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
	          	final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
	          	final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
	          	// Presized to the row count. One model is built per cursor row, in cursor order.
	          	final List<TaskListModel> _result = new ArrayList<>(_cursor.getCount());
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
	            	// The project's name and image are stored on the model as the listing name and
	            	// icon.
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
	        	}
	      	}
	    });
	  }

	  @Override
	  public LiveData<List<TaskListModel>> selectTaskListByLabelId(final String labelId) {
	    // Returns top-level tasks tagged with exactly this label (child labels are not included),
	    // unfinished before finished, then newest first. Because p.is_archive=0 sits in WHERE, a
	    // task whose project_id matches no project row has a NULL is_archive. Such a task is
	    // dropped despite the left join.
	    final String _sql = "select  t.* ,p.name,p.image_url  from todo t left join project p on t.project_id=p.id where (t.p_id = ''or t.p_id isnull) and t.todo_id in (select distinct(tf.todo_id) from todo_label_ref tf where tf.label_id = ?) and p.is_archive=0 order by t.is_finish ,t.create_time desc";
	    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
	    int _argIndex = 1;
	    if (labelId == null) {
	      _statement.bindNull(_argIndex);
	    } else {
	      _statement.bindString(_argIndex, labelId);
	    }
	    return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project","todo_label_ref"}, false, new Callable<List<TaskListModel>>() {
	       
	      	// The statement and its bound labelId are reused by every re-run. They are released
	      	// only when the callable is collected.
	      	@Override
	      	public void finalize() {
	        	_statement.release();
	      	}

	      	@Override
	      	public List<TaskListModel> call() throws Exception {
	        	final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
	        	// Same lookup by name as the recurrence query. A missing column throws before any
	        	// row is read.
	        	try {final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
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
	          	// One model per row, in the SQL's order: is_finish ascending, then create_time
	          	// descending.
	          	final List<TaskListModel> _result = new ArrayList<>(_cursor.getCount());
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
	            	_result.add(_item);
	          	}
	          	return _result;
	        	} finally {
	          	_cursor.close();
	        	}
	      	}
	    });
	  }

	  @Override
	  public LiveData<List<LabelTaskModel>> selectTaskListByLevel1Label(final String labelId) {
	    // The label filter takes the given label and its direct children (le.p_id=?), not deeper
	    // descendants. totalChildNum and finishChildNum count direct subtasks only; for example, a
	    // task with 3 subtasks, 1 of them finished, gets 3 and 1. Only unfinished top-level tasks
	    // (p_id empty or NULL) are returned, newest create_time first.
	    final String _sql = "select  (select count(*) from todo where p_id=t.todo_id ) as totalChildNum,(select count(*)  from todo where p_id=t.todo_id and is_finish=1) as finishChildNum,t.* ,p.name,p.image_url  from todo t left join project p on t.project_id=p.id where (t.p_id = ''or t.p_id isnull) and t.todo_id in (select distinct(tf.todo_id) from todo_label_ref tf where tf.label_id in (select distinct(le.label_id) from label le where le.label_id=? or le.p_id=?)) and t.is_finish=0  order by t.is_finish ,t.create_time desc";
	    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
	    int _argIndex = 1;
	    // A null id is bound as NULL. Since "= NULL" is never true, no label matches and the list
	    // is empty.
	    if (labelId == null) {
	      _statement.bindNull(_argIndex);
	    } else {
	      _statement.bindString(_argIndex, labelId);
	    }
	    // The second placeholder is the le.p_id test and takes the same id as the first.
	    _argIndex = 2;
	    if (labelId == null) {
	      _statement.bindNull(_argIndex);
	    } else {
	      _statement.bindString(_argIndex, labelId);
	    }
	    // The true flag tells the tracker this callable opens its own transaction. Any change to
	    // these four tables re-runs the query; label is listed because the label subquery reads
	    // it.
	    return __db.getInvalidationTracker().createLiveData(new String[]{"todo_label_ref","label","todo","project"}, true, new Callable<List<LabelTaskModel>>() {
	       
	      	// Both bound ids are reused by every re-run. The statement is released only when the
	      	// callable is collected.
	      	@Override
	      	public void finalize() {
	        	_statement.release();
	      	}

	      	@Override
	      	public List<LabelTaskModel> call() throws Exception {
	        	// The main query and the label lookup share one transaction so both read the same
	        	// database state. Otherwise a write landing between them could pair tasks with
	        	// labels from a later state.
	        	__db.beginTransaction();
	        	try {
	          	final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
	          	try {
	            	// The two count aliases must match the "as" names in the SQL exactly, or the
	            	// lookup throws.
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
	            	final androidx.collection.ArrayMap<String, ArrayList<LabelData>> _collectionLabelList = new androidx.collection.ArrayMap<String, ArrayList<LabelData>>();
	            	while (_cursor.moveToNext()) {
	              	if (!_cursor.isNull(_cursorIndexOfTodoId)) {
	                	final String _tmpKey;
	                	_tmpKey = _cursor.getString(_cursorIndexOfTodoId);
	                	ArrayList<LabelData> _tmpLabelList = _collectionLabelList.get(_tmpKey);
	                	if (_tmpLabelList == null) {
	                  	_tmpLabelList = new ArrayList<LabelData>();
	                  	_collectionLabelList.put(_tmpKey, _tmpLabelList);
	                	}
	              	}
	            	}
	            	// The first pass left the cursor past the last row. Rewinding to -1 makes the
	            	// next moveToNext() land on row 0 again; without it the second loop reads
	            	// nothing and the result is empty.
	            	_cursor.moveToPosition(-1);
	            	__fetchRelationshiplabelAscomKairosTodolistDbModelLabelData(_collectionLabelList);
	            	// Same row count as the first pass. Models follow the cursor order of the SQL.
	            	final List<LabelTaskModel> _result = new ArrayList<>(_cursor.getCount());
	            	while(_cursor.moveToNext()) {
	              	final LabelTaskModel _item;
	              	_item = new LabelTaskModel();
	              	final int _tmpTotalChildNum;
	              	_tmpTotalChildNum = _cursor.getInt(_cursorIndexOfTotalChildNum);
	              	_item.setTotalChildNum(_tmpTotalChildNum);
	              	final int _tmpFinishChildNum;
	              	_tmpFinishChildNum = _cursor.getInt(_cursorIndexOfFinishChildNum);
	              	_item.setFinishChildNum(_tmpFinishChildNum);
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
	              	final ArrayList<LabelData> _tmpLabelList;
	              	final String _tmpKey_1;
	              	if (!_cursor.isNull(_cursorIndexOfTodoId)) {
	                	_tmpKey_1 = _cursor.getString(_cursorIndexOfTodoId);
	                	_tmpLabelList = _collectionLabelList.get(_tmpKey_1);
	              	}
	              else {
	                	_tmpLabelList = null;
	              	}
	              	if (_tmpLabelList == null) {
	                	_item.setLabelList(new ArrayList<LabelData>());
	              	} else {
	                _item.setLabelList(_tmpLabelList);
	              	}
	              	_result.add(_item);
	            	}
	            	// Reached only after every row is mapped. If mapping throws, endTransaction
	            	// ends the transaction without it being marked successful.
	            	__db.setTransactionSuccessful();
	            	return _result;
	          	} finally {
	            	_cursor.close();
	          	}
	        	} finally {
	          	// Runs after the inner finally has closed the cursor, so the transaction always
	          	// ends, even when the query or the mapping throws.
	          	__db.endTransaction();
	        	}
	      	}
		    
	    });
	  }

  /*
   * Task list queries that read todo rows joined with their project, either as a direct list or as
   * live data that reloads when the todo or project tables change.
   */
    @Override
    public List<TaskListModel> selectTaskListByListingID(String listingId) {
        final String _sql = "select t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id  where t.project_id=? order by t.is_finish  asc ,t.complete_date desc,t.create_time desc";
        // The 1 is the number of ? placeholders, and it must change with the SQL if a placeholder
        // is added. The statement comes from Room's shared pool and must be released exactly once,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (listingId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listingId);
        }
        // Room rejects this blocking call when it is made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is used as returned, not copied. null means there is no
        // cancellation signal, so the query always runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            // Model names differ from the schema. p_id fills parentId and project_id fills
            // listingId, and the project's name and image_url fill listingName and listingIcon.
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
            // Presized to the row count. No matching rows gives an empty list, never null.
            final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskListModel _item;
                _item = new TaskListModel();
                // getString returns null for a stored NULL, so every String setter below can
                // receive null. This includes the listing name and icon when no project matched.
                final String _tmpTodoId;
                _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
                _item.setTodoId(_tmpTodoId);
                final String _tmpTodoTitle;
                _tmpTodoTitle = _cursor.getString(_cursorIndexOfTitle);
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
                // An int cannot hold null, so a NULL in an integer column arrives as SQLite's
                // integer conversion, 0. It cannot be told apart from a stored 0.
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
                // Items are appended in cursor order, so the list keeps the query's ORDER BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs even if a getter or setter throws, so neither the cursor nor the pooled
            // statement is leaked. The statement must not be touched after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Live version of the query above, with the same SQL and row mapping. Edit the two SQL strings
     * together, or the snapshot and the live list will disagree on order.
     */
    @Override
    public LiveData<List<TaskListModel>> selectTaskListByListingId(String listingId) {
        final String _sql = "select t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id  where t.project_id=? order by t.is_finish  asc ,t.complete_date desc,t.create_time desc";
        // Bound once here and reused for every re-run of call(). The argument stays fixed for the
        // lifetime of the returned LiveData, so a different listingId needs a new call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (listingId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listingId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project"}, false, new Callable<List<TaskListModel>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<TaskListModel> call() throws Exception {
                // Runs on Room's background executor each time an observed table changes, not on
                // the thread that called the DAO method.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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
                    // Empty result gives an empty list, which is still delivered to observers.
                    final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TaskListModel _item;
                        _item = new TaskListModel();
                        final String _tmpTodoId;
                        _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
                        _item.setTodoId(_tmpTodoId);
                        final String _tmpTodoTitle;
                        _tmpTodoTitle = _cursor.getString(_cursorIndexOfTitle);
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
                    // Only the cursor is closed here. Releasing the statement would break the next
                    // re-run.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Same filter, tables and row mapping as selectTaskListByListingId; only the ordering differs.
     */
    @Override
    public LiveData<List<TaskListModel>> selectTaskListByListingIdOnsearch(String listingId) {
        final String _sql = "select  t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id  where t.project_id=? order by t.is_finish  asc ,t.update_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (listingId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, listingId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"todo","project"}, false, new Callable<List<TaskListModel>>() {
            @Override
            public void finalize() {
                // Released only on garbage collection, for the same reason as above.
                _statement.release();
            }

            @Override
            public List<TaskListModel> call() throws Exception {
                // Runs on Room's background executor on every invalidation, reusing the statement
                // bound before createLiveData.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Must stay identical to the other two column lists, since all three read into
                    // the same TaskListModel fields.
                    final int _cursorIndexOfTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "todo_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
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
                    final List<TaskListModel> _result = new ArrayList<TaskListModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TaskListModel _item;
                        _item = new TaskListModel();
                        final String _tmpTodoId;
                        _tmpTodoId = _cursor.getString(_cursorIndexOfTodoId);
                        _item.setTodoId(_tmpTodoId);
                        final String _tmpTodoTitle;
                        _tmpTodoTitle = _cursor.getString(_cursorIndexOfTitle);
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
                    // Only the cursor is closed, leaving the statement usable for the next re-run.
                    _cursor.close();
                }
            }
        });
    }

  /**
   * Room DAO implementation; these queries read joined todo, project and order setting
   * rows into TaskListModel objects.
   */
    @Override
    public LiveData<List<TaskListModel>> selectTaskListByLocation() {
        // There is no ORDER BY, so row order is whatever SQLite returns and may differ between
        // emissions. The location!='' test drops empty locations. It also drops NULL locations,
        // because a comparison with NULL is never true.
        final String _sql = "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.location!='' and  t.is_finish=0  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"todo","project","order_setting"}, false, new Callable<List<TaskListModel>>() {
            @Override
            public List<TaskListModel> call() throws Exception {
                // The false argument skips copying the cursor into memory. The null argument means
                // no cancellation signal.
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
                    // These three columns come from the left-joined tables and are null whenever
                    // the join found no row.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
                    // The list is sized to the row count up front, so adding rows in the loop
                    // never grows it. An empty result yields an empty list, never null.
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
                        // On an SQLite cursor, getInt yields 0 for a NULL column, so an unset flag
                        // or count reads the same as an explicit 0. The String getters return null
                        // instead.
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
                        // order_by is read as a String. SQLite converts a stored number to its
                        // text form, so 3 becomes "3".
                        _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
                        _item.setOrderBy(_tmpOrderBy);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a getter throws. The statement stays acquired
                    // because the LiveData reuses it on later runs.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The statement is released only when this Callable is finalized. Every
                // invalidation re-executes the same statement, so releasing it inside call() would
                // break the next run.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<TaskListModel>> selectTaskListByMark() {
        final String _sql = "select t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where t.is_mark=1 and t.is_finish=0 order by p.create_time asc,case when t.belong_date ='' then 1 else 0 end, t.belong_date asc , t.create_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-runs on changes to the same three tables. Each table must stay listed while the query
        // reads it.
        return __db.getInvalidationTracker().createLiveData(new String[] {"todo","project","order_setting"}, false, new Callable<List<TaskListModel>>() {
            @Override
            public List<TaskListModel> call() throws Exception {
                // No cursor copy and no cancellation signal, as in the location query.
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
                    // The statement is not released here. Only finalize releases it, because later
                    // invalidations reuse it.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released only when the Callable is finalized, since each re-run executes this
                // same statement.
                _statement.release();
            }
        });
    }

    /**
     * Synchronous one-shot variant. It returns a plain list, does not observe table changes, and
     * blocks the caller until the cursor is read.
     */
    @Override
    public List<TaskListModel> selectTaskListByMarkUnUseLiveDate() {
        final String _sql = "select t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where t.is_mark=1 and t.is_finish=0 order by case when t.belong_date ='' then 1 else 0 end,t.belong_date asc, t.create_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws when called inside a suspending transaction. Room's query also rejects the main
        // thread unless main-thread queries are allowed, so callers must be on a background
        // thread.
        __db.assertNotSuspendingTransaction();
        // Runs without a cursor copy or cancellation signal. A missing column below throws before
        // any row is read.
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
            final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
            // Sized to the row count. An empty table gives an empty list.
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
            // This statement serves a single query, so it is released right after the cursor
            // closes. Both steps sit in finally so that an exception from a getter leaks neither.
            _statement.release();
        }
    }

  /**
   * Room-style DAO implementation. Each query method binds its arguments once and returns a LiveData
   * that re-runs the query whenever one of the listed tables changes. Every result list is built
   * fresh on each run.
   */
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

  // Room implementation of the TodoDao interface. These methods read todo rows and their
  // child counts, and change task fields, listing membership and finish state through
  // prepared statements.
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
