/*
 * Reads and writes the action_settings table through one RoomDatabase. The constructor builds an
 * insertion adapter and four reusable statements that share that database. Each write method binds
 * its arguments, then runs inside beginTransaction, setTransactionSuccessful and endTransaction,
 * so a statement that throws is rolled back. Each read method resolves column indices by name and
 * copies every row into an ActionEntity, or, for the join with project, into an ActionModel that
 * also carries the project name. Every method except selectActionList first calls
 * assertNotSuspendingTransaction.
 */
package com.rallarex.todolist.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.todolist.db.entity.ActionEntity;
import com.rallarex.todolist.model.action.ActionModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ActionDao_Impl implements ActionDao {
  /**
   * Shared by every statement and query below; the LiveData query also takes its invalidation
   * tracker from it.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert overloads; its SQL replaces any existing row that clashes on a key instead
   * of failing the insert.
   */
  private final EntityInsertionAdapter<ActionEntity> __insertionAdapterOfActionEntity;

  /**
   * Compiled once and reused: each call acquires it and must release it in a finally block, so the
   * next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteActionByActionId;

  /**
   * Reused through acquire and release, like the other shared statements, for
   * updateActionListsByProjectUuid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActionListsByProjectUuid;

  /**
   * Reused through acquire and release for updateActionListsByListingId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActionListsByListingId;

  /**
   * Reused through acquire and release for updateActionLabelUuidByLabelId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActionLabelUuidByLabelId;

  public ActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must match the column order in the INSERT text; moving a column in one
    // place without the other writes values into the wrong columns.
    this.__insertionAdapterOfActionEntity = new EntityInsertionAdapter<ActionEntity>(__db) {
      @Override
      public String createQuery() {
        // There are ten columns and ten placeholders, numbered 1 to 10 in the same order bind
        // uses.
        return "INSERT OR REPLACE INTO `action_settings` (`action_uuid`,`title`,`delay_day`,`label_uuid`,`project_uuid`,`calendar_uuid`,`calendar_title`,`is_finish`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActionEntity value) {
        // Null strings go through bindNull because bindString does not accept null; the same check
        // repeats for every text column.
        if (value.getAction_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAction_uuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // delay_day and is_finish are bound as integers with no null branch, unlike the text
        // columns.
        stmt.bindLong(3, value.getDelay_day());
        if (value.getLabel_uuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel_uuid());
        }
        if (value.getProject_uuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProject_uuid());
        }
        if (value.getCalendar_uuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCalendar_uuid());
        }
        if (value.getCalendar_title() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCalendar_title());
        }
        // is_finish is stored as an integer, read back with getInt, and has no null branch.
        stmt.bindLong(8, value.getIs_finish());
        if (value.getCreate_time() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreate_time());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdate_time());
        }
      }
    };
    this.__preparedStmtOfDeleteActionByActionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single placeholder takes the action id.
        final String _query = "delete from action_settings where action_uuid =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActionListsByProjectUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only actions whose project is a direct child of the given parent are cleared. For
        // example, if parent P has children A and B, actions in A and B get project_uuid '', but
        // an action stored directly under P keeps P.
        final String _query = "update action_settings set project_uuid = '' where project_uuid in (select distinct(id) from project where  p_id =?); ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActionListsByListingId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The project id is set to the empty string, not NULL. The joins below then find no
        // project row for these actions, so their project name reads as null.
        final String _query = "update action_settings set project_uuid = '' where project_uuid  =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActionLabelUuidByLabelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the row of the given action gets the given label_uuid.
        final String _query = "update action_settings set label_uuid = ? where action_uuid = ?";
        return _query;
      }
    };
  }

  /**
   * A null actionId is bound as NULL, and action_uuid = NULL is never true in SQL, so nothing is
   * deleted.
   */
  @Override
  public void deleteActionByActionId(String actionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActionByActionId.acquire();
    int _argIndex = 1;
    if (actionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, actionId);
    }
    // The transaction starts only after binding. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped, endTransaction rolls back, and the finally block still
    // returns the shared statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteActionByActionId.release(_stmt);
    }
  }

  /**
   * The SQL is built on each call because the number of placeholders depends on the list. For
   * example, three ids give "in(?,?,?)". actionIds must not be null, since size() is called on it.
   */
  @Override
  public void deleteActionByActionIds(List<String> actionIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from action_settings where action_uuid in(");
    final int _inputSize = actionIds.size();
    // Appends one comma-separated "?" per id, which keeps the placeholder count equal to the bound
    // values.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : actionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Advancing the index puts the n-th id into the n-th placeholder, so the list order matches
      // the placeholder order.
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
   * A matching existing row is replaced, so this works for both create and full update.
   */
  @Override
  public void insert(ActionEntity actionInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActionEntity.insert(actionInfoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first matching row, or null when none matches; later matches are not read.
   */
  @Override
  public ActionEntity selectActionById(String actionId) {
    final String _sql = "SELECT * FROM action_settings where action_uuid=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once, before the row loop. getColumnIndexOrThrow throws if the table
      // lacks a column, so the table schema and these names must stay in step.
      final int _cursorIndexOfActionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "action_uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDelayDay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay_day");
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "project_uuid");
      final int _cursorIndexOfCalendarUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_uuid");
      final int _cursorIndexOfCalendarTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_title");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final ActionEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ActionEntity();
        _result.setAction_uuid(_cursor.getString(_cursorIndexOfActionUuid));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setDelay_day(_cursor.getInt(_cursorIndexOfDelayDay));
        _result.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _result.setProject_uuid(_cursor.getString(_cursorIndexOfProjectUuid));
        _result.setCalendar_uuid(_cursor.getString(_cursorIndexOfCalendarUuid));
        _result.setCalendar_title(_cursor.getString(_cursorIndexOfCalendarTitle));
        _result.setIs_finish(_cursor.getInt(_cursorIndexOfIsFinish));
        _result.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that runs the join again each time the invalidation tracker reports a
   * change to action_settings or project. The same statement serves every run, so it is not
   * released after each one.
   */
  @Override
  public LiveData<List<ActionModel>> selectActionList() {
    final String _sql = "SELECT ac.*,p.name FROM action_settings ac left join project p on ac.project_uuid=p.id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // project is listed as well as action_settings because the result includes p.name, so renaming
    // a project also refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"action_settings","project"}, false, new Callable<List<ActionModel>>() {
      @Override
      public List<ActionModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "action_uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDelayDay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay_day");
          final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
          final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "project_uuid");
          final int _cursorIndexOfCalendarUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_uuid");
          final int _cursorIndexOfCalendarTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_title");
          final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // "name" comes from the left-joined project. Actions whose project_uuid matches no
          // project row, such as the '' set by the clearing updates, get a null project name.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Capacity comes from the row count, so the list never grows while rows are added.
          final List<ActionModel> _result = new ArrayList<ActionModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActionModel _item;
            _item = new ActionModel();
            _item.setAction_uuid(_cursor.getString(_cursorIndexOfActionUuid));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setDelay_day(_cursor.getInt(_cursorIndexOfDelayDay));
            _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
            _item.setProject_uuid(_cursor.getString(_cursorIndexOfProjectUuid));
            _item.setCalendar_uuid(_cursor.getString(_cursorIndexOfCalendarUuid));
            _item.setCalendar_title(_cursor.getString(_cursorIndexOfCalendarTitle));
            _item.setIs_finish(_cursor.getInt(_cursorIndexOfIsFinish));
            _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
            _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
            _item.setProjectName(_cursor.getString(_cursorIndexOfName));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when this callable is finalized, because each refresh of the
      // LiveData reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same join as selectActionList once on the calling thread and returns a plain list. It
   * does not observe later changes.
   */
  @Override
  public List<ActionModel> selectActionLists() {
    final String _sql = "SELECT ac.*,p.name FROM action_settings ac left join project p on ac.project_uuid=p.id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "action_uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDelayDay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay_day");
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "project_uuid");
      final int _cursorIndexOfCalendarUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_uuid");
      final int _cursorIndexOfCalendarTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_title");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<ActionModel> _result = new ArrayList<ActionModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActionModel _item;
        _item = new ActionModel();
        _item.setAction_uuid(_cursor.getString(_cursorIndexOfActionUuid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setDelay_day(_cursor.getInt(_cursorIndexOfDelayDay));
        _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _item.setProject_uuid(_cursor.getString(_cursorIndexOfProjectUuid));
        _item.setCalendar_uuid(_cursor.getString(_cursorIndexOfCalendarUuid));
        _item.setCalendar_title(_cursor.getString(_cursorIndexOfCalendarTitle));
        _item.setIs_finish(_cursor.getInt(_cursorIndexOfIsFinish));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _item.setProjectName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike selectActionList, this method releases the statement as soon as the one read ends.
      _statement.release();
    }
  }

  /**
   * The argument is a LIKE pattern supplied by the caller, so wildcards must be in it. For
   * example, "%abc%" matches any label_uuid that contains abc, while "abc" alone matches only that
   * exact value.
   */
  @Override
  public List<ActionEntity> selectActionListsByLabel(String labelID) {
    final String _sql = "SELECT * FROM action_settings where label_uuid like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (labelID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, labelID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActionUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "action_uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDelayDay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay_day");
      final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
      final int _cursorIndexOfProjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "project_uuid");
      final int _cursorIndexOfCalendarUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_uuid");
      final int _cursorIndexOfCalendarTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_title");
      final int _cursorIndexOfIsFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finish");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Rows map to ActionEntity without a project name, because this query has no join.
      final List<ActionEntity> _result = new ArrayList<ActionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActionEntity _item;
        _item = new ActionEntity();
        _item.setAction_uuid(_cursor.getString(_cursorIndexOfActionUuid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setDelay_day(_cursor.getInt(_cursorIndexOfDelayDay));
        _item.setLabel_uuid(_cursor.getString(_cursorIndexOfLabelUuid));
        _item.setProject_uuid(_cursor.getString(_cursorIndexOfProjectUuid));
        _item.setCalendar_uuid(_cursor.getString(_cursorIndexOfCalendarUuid));
        _item.setCalendar_title(_cursor.getString(_cursorIndexOfCalendarTitle));
        _item.setIs_finish(_cursor.getInt(_cursorIndexOfIsFinish));
        _item.setCreate_time(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the given value, which may be null, as the new label_uuid of the given action's row.
   */
  @Override
  public void updateActionLabelUuidByLabelId(String labelUUid, String actionId) {
    // Each call acquires the shared statement and releases it in finally, as the delete does.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActionLabelUuidByLabelId.acquire();
    int _argIndex = 1;
    if (labelUUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, labelUUid);
    }
    // Index 2 is the WHERE placeholder; index 1 is the new label value, following the order of the
    // two placeholders in the SQL.
    _argIndex = 2;
    if (actionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, actionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActionLabelUuidByLabelId.release(_stmt);
    }
  }

  /**
   * Clears the project of every action in the one given project. Actions in its child projects are
   * not affected, unlike updateActionListsByProjectUuid. A null id matches nothing.
   */
  @Override
  public void updateActionListsByListingId(String listingUUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActionListsByListingId.acquire();
    int _argIndex = 1;
    if (listingUUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, listingUUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActionListsByListingId.release(_stmt);
    }
  }

  /**
   * A null projectUuid makes p_id = NULL false for every project row, so no action is changed.
   */
  @Override
  public void updateActionListsByProjectUuid(String projectUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActionListsByProjectUuid.acquire();
    int _argIndex = 1;
    if (projectUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, projectUuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActionListsByProjectUuid.release(_stmt);
    }
  }

  /**
   * All rows are written in one transaction. If any insert throws, none of the list is kept; an
   * empty list changes nothing.
   */
  @Override
  public void insert(List<ActionEntity> actionInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActionEntity.insert(actionInfoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
