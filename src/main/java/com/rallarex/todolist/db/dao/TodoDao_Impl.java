package com.rallarex.todolist.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.PullTaskModel;

import java.util.ArrayList;
import java.util.Set;

public final class TodoDao_Impl implements TodoDao{
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TodoEntity> __insertionAdapterOfTodoEntity;

  private final EntityInsertionAdapter<PullTaskModel> __insertionAdapterOfPullTaskModelAsTodoEntity;

  private final EntityDeletionOrUpdateAdapter<TodoEntity> __updateAdapterOfTodoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoByListingId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTodoByTodoId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChildTaskByTaskId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskFinish;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskIsMark;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskIsEntrust;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskNoticeTime;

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
}
