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

import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.PullLabelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements LabelDao over one RoomDatabase. All adapters and pooled statements are built once in
 * the constructor and kept for the life of this object, so repeated calls reuse them instead of
 * rebuilding them.
 */
@SuppressWarnings("unchecked")
public final class LabelDao_Impl implements LabelDao {
    /**
     * The database every statement runs against. It also supplies the transactions used by the
     * writes and the invalidation tracker used by the LiveData reads.
     */
    private final RoomDatabase __db;
    /**
     * Used only by the single-object insert. INSERT OR ABORT makes a conflict with an existing row
     * throw, so an existing row is never overwritten.
     */
    private final EntityInsertionAdapter<LabelEntity> __insertionAdapterOfLabelEntity;

    /**
     * Used by the list insert. INSERT OR REPLACE deletes any row that the new row conflicts with,
     * then writes the new values, so re-inserting a known label overwrites it.
     */
    private final EntityInsertionAdapter<LabelEntity> __insertionAdapterOfLabelEntity_1;

    /**
     * Writes PullLabelModel objects straight into the label table, with no conversion to
     * LabelEntity. It also replaces on conflict, and it binds its columns in a different order
     * from the two LabelEntity adapters.
     */
    private final EntityInsertionAdapter<PullLabelModel> __insertionAdapterOfPullLabelModelAsLabelEntity;

    /**
     * Pooled update that changes only name and update_time and leaves both location columns as
     * they are.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLabelName;

    /**
     * Pooled update that changes name, location, structured_location and update_time together in
     * one statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLabelName_1;

    /**
     * Pooled update for the order_by text of one label.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLabelOrderBy;

    /**
     * Pooled update for the integer order_type of one label.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLabelOrderType;

    /**
     * Builds every adapter and pooled statement against the same database. Each one supplies its
     * SQL through createQuery and is used later by the public methods.
     */
    public LabelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLabelEntity = new EntityInsertionAdapter<LabelEntity>(__db) {
            @Override
            public String createQuery() {
                // The ten placeholders follow this column list in order, and bind below must fill
                // positions 1 to 10 in the same order. Adding a column means changing both places.
                return "INSERT OR ABORT INTO `label` (`label_id`,`name`,`create_time`,`update_time`,`structured_location`,`location`,`p_id`,`order_by`,`is_first_page`,`order_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LabelEntity value) {
                // For each String column, a null getter value is stored as SQL NULL through
                // bindNull; any other value is bound as text.
                if (value.getLabelId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLabelId());
                }
                if (value.getLabelName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLabelName());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdateTime());
                }
                if (value.getStructuredLocation() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStructuredLocation());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLocation());
                }
                if (value.getPId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPId());
                }
                if (value.getOrderBy() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOrderBy());
                }
                // is_first_page and order_type come from primitive int getters, so this adapter
                // never writes NULL to them. A value of 1, for example, is bound as the long 1.
                stmt.bindLong(9, value.getIsFirstPage());
                stmt.bindLong(10, value.getOrder_type());
            }
        };
        this.__insertionAdapterOfLabelEntity_1 = new EntityInsertionAdapter<LabelEntity>(__db) {
            @Override
            public String createQuery() {
                // Same column list and binding as the ABORT adapter above; only the conflict rule
                // differs.
                return "INSERT OR REPLACE INTO `label` (`label_id`,`name`,`create_time`,`update_time`,`structured_location`,`location`,`p_id`,`order_by`,`is_first_page`,`order_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LabelEntity value) {
                // The binding is identical to the first adapter, position for position, so the two
                // stay interchangeable apart from the conflict rule.
                if (value.getLabelId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLabelId());
                }
                if (value.getLabelName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLabelName());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdateTime());
                }
                if (value.getStructuredLocation() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStructuredLocation());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLocation());
                }
                if (value.getPId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPId());
                }
                if (value.getOrderBy() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOrderBy());
                }
                stmt.bindLong(9, value.getIsFirstPage());
                stmt.bindLong(10, value.getOrder_type());
            }
        };
        this.__insertionAdapterOfPullLabelModelAsLabelEntity = new EntityInsertionAdapter<PullLabelModel>(__db) {
            @Override
            public String createQuery() {
                // In this column list is_first_page comes seventh, before p_id, order_by and
                // order_type. The positions in bind below follow this order, not the LabelEntity
                // one.
                return "INSERT OR REPLACE INTO `label` (`label_id`,`name`,`create_time`,`update_time`,`structured_location`,`location`,`is_first_page`,`p_id`,`order_by`,`order_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PullLabelModel value) {
                // The model's uuid fills label_id, so a pulled label with the same uuid as a
                // stored label replaces that row.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCreate_time() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreate_time());
                }
                if (value.getUpdate_time() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpdate_time());
                }
                if (value.getStructured_location() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStructured_location());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLocation());
                }
                // Position 7 is is_first_page here, matching this adapter's column list. The
                // LabelEntity adapters put it at position 9.
                stmt.bindLong(7, value.getIs_first_page());
                if (value.getP_id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getP_id());
                }
                if (value.getOrder_by() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOrder_by());
                }
                // order_type is a primitive here as well, so it is always bound as a number and
                // never as NULL.
                stmt.bindLong(10, value.getOrder_type());
            }
        };
        this.__preparedStmtOfUpdateLabelName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholders are name, update_time and then label_id, and
                // updateLabelName(String, String, String) binds them in that order.
                String _query = "update label set name=? ,update_time=? where label_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLabelName_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholders are name, location, structured_location, update_time and then
                // label_id. The five-argument updateLabelName binds in exactly this order.
                String _query = "update label set name=? ,location=? ,structured_location=? ,update_time=? where label_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLabelIsShowHome = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder takes the integer flag and the second takes the label id.
                String _query = "update label set is_first_page=? where label_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLabelOrderBy = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder takes order_by and the second takes the label id.
                String _query = "update label set order_by=? where label_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteLabel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "delete from label where label_id=? or p_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLabelOrderType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder takes the integer order type and the second takes the
                // label id.
                String _query = "update label set order_type=? where label_id=? ";
                return _query;
            }
        };
    }

    /**
     * Inserts one label with abort-on-conflict. If the insert throws, setTransactionSuccessful is
     * skipped, endTransaction rolls the insert back, and the exception reaches the caller.
     */
    @Override
    public void insert(final LabelEntity labelEntity) {
        // Guards against being called from inside a coroutine-based Room transaction on this
        // thread, where this blocking transaction cannot run.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLabelEntity.insert(labelEntity);
            // The transaction is marked successful only after the insert returns. Without this
            // line endTransaction would roll the write back even on success.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts or replaces every label in the list inside one transaction, so either all rows are
     * written or, if one fails, none are. An empty list commits an empty transaction.
     */
    @Override
    public void insert(final List<LabelEntity> labelEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLabelEntity_1.insert(labelEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Saves a list of PullLabelModel rows with replace-on-conflict, all in one transaction.
     * Existing labels with matching ids are overwritten by the pulled values.
     */
    @Override
    public void insertSysLabel(final List<PullLabelModel> labelEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPullLabelModelAsLabelEntity.insert(labelEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets order_by for one label. The value may be null, which stores SQL NULL.
     */
    @Override
    public void updateLabelOrderBy(final String labelId, final String orderBy) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. It must be handed back through release, which the
        // finally block does even when the update fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLabelOrderBy.acquire();
        int _argIndex = 1;
        if (orderBy == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, orderBy);
        }
        _argIndex = 2;
        // label_id = NULL is never true in SQL, so a null labelId binds fine but updates no row.
        if (labelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, labelId);
        }
        // Binding happens before the transaction opens; only the execution needs to be inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, on success or failure, so the statement goes back to
            // the pool and is not rebound while still running.
            __preparedStmtOfUpdateLabelOrderBy.release(_stmt);
        }
    }

    /**
     * Sets the integer order_type for one label, with the same acquire, bind, execute and release
     * order as updateLabelOrderBy.
     */
    @Override
    public void updateLabelOrderType(String labelId, int orderType) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLabelOrderType.acquire();
        int _argIndex = 1;
        // orderType is a primitive int, so it is always bound as a number; only the id can be
        // NULL.
        _stmt.bindLong(_argIndex, orderType);
        _argIndex = 2;
        if (labelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, labelId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLabelOrderType.release(_stmt);
        }
    }

    /**
     * Renames a label and rewrites both location columns and update_time at once. l1 goes to
     * location and l2 goes to structured_location, so passing them swapped stores them swapped.
     */
    @Override
    public void updateLabelName(final String labelId, final String labelName, final String l1,
                                final String l2, final String updateTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLabelName_1.acquire();
        // The argument index follows the placeholder order in the SQL, not the order of the method
        // parameters, which is why labelId is bound last.
        int _argIndex = 1;
        if (labelName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, labelName);
        }
        _argIndex = 2;
        if (l1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, l1);
        }
        _argIndex = 3;
        if (l2 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, l2);
        }
        _argIndex = 4;
        if (updateTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, updateTime);
        }
        // The WHERE placeholder is last, so the id takes index 5. A null id matches no row.
        _argIndex = 5;
        if (labelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, labelId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLabelName_1.release(_stmt);
        }
    }

    /**
     * Renames a label and stamps update_time without touching location or structured_location.
     */
    @Override
    public void updateLabelName(final String labelId, final String labelName,
                                final String updateTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLabelName.acquire();
        int _argIndex = 1;
        if (labelName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, labelName);
        }
        _argIndex = 2;
        if (updateTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, updateTime);
        }
        // The id fills the third placeholder, the WHERE clause; a null id updates nothing.
        _argIndex = 3;
        if (labelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, labelId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLabelName.release(_stmt);
        }
    }

    /**
     * Deletes one label together with its direct children, in one transaction.
     */
    @Override
    public void deleteLabel(final String labelId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLabel.acquire();
        // The first placeholder tests label_id and the second tests p_id, and both take the same
        // id. For id "a", the label "a" and every label with p_id "a" are removed.
        int _argIndex = 1;
        if (labelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, labelId);
        }
        _argIndex = 2;
        if (labelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, labelId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteLabel.release(_stmt);
        }
    }

    /**
     * Deletes every label whose id is in the list, in one statement inside one transaction. Child
     * labels are not removed, because only label_id is tested.
     */
    @Override
    public void deleteLabel(final List<String> labelId) {
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from label where label_id ");
        _stringBuilder.append(" IN (");
        // The list size sets the number of placeholders. With three ids the SQL ends in IN (?,?,?)
        // and the loop binds positions 1 to 3 in list order. A null list throws here.
        final int _inputSize = labelId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call because the text depends on the list size, so this statement
        // is neither borrowed from nor returned to a pool.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : labelId) {
            // A null entry is bound as NULL, and under IN that entry matches no row.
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
     * Pooled delete shared by every call to deleteLabel(String); it is declared here but built in
     * the constructor.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteLabel;

    /**
     * Returns LiveData with labels whose name matches a LIKE pattern, each carrying its parent's
     * name and a count of all linked tasks. Finished and unfinished tasks are counted alike.
     */
    @Override
    public LiveData<List<LabelListModel>> searchLabel(String name) {
        final String _sql = "SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page, pl.name as pIdName, COUNT(t.todo_id) AS taskNum,l.order_type FROM label l  left join label pl on l.p_id=pl.label_id  left join todo_label_ref t on l.label_id=t.label_id where l.name like ? group by l.label_id ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The name is bound as given, with no wildcards added. The caller must supply % for a
        // partial match; for example "%work%" matches "homework", while "work" matches only a
        // whole name of work.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return __db.getInvalidationTracker().createLiveData(new String[] {"label","todo_label_ref"}, false, new Callable<List<LabelListModel>>() {
            @Override
            public List<LabelListModel> call() throws Exception {
                // Runs on each recomputation of the LiveData, reusing the same bound statement
                // every time.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name and the lookup throws if one is missing, so
                    // renaming an alias such as pIdName or taskNum in the SQL breaks this mapping.
                    final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
                    final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
                    final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
                    final int _cursorIndexOfPIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "pIdName");
                    final int _cursorIndexOfTaskNum = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNum");
                    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    // Sized from the row count so the list does not grow while filling.
                    final List<LabelListModel> _result = new ArrayList<LabelListModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LabelListModel _item;
                        _item = new LabelListModel();
                        final String _tmpLabelId;
                        _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                        _item.setLabelId(_tmpLabelId);
                        final String _tmpLabelName;
                        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                        _item.setLabelName(_tmpLabelName);
                        final String _tmpPId;
                        _tmpPId = _cursor.getString(_cursorIndexOfPId);
                        _item.setPId(_tmpPId);
                        final String _tmpOrderBy;
                        _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
                        _item.setOrderBy(_tmpOrderBy);
                        final String _tmpStructuredLocation;
                        _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
                        _item.setStructuredLocation(_tmpStructuredLocation);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        _item.setLocation(_tmpLocation);
                        final int _tmpIsFirstPage;
                        _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
                        _item.setIsFirstPage(_tmpIsFirstPage);
                        final String _tmpPIdName;
                        _tmpPIdName = _cursor.getString(_cursorIndexOfPIdName);
                        _item.setPIdName(_tmpPIdName);
                        final int _tmpTaskNum;
                        // COUNT never yields NULL, so taskNum is 0 for a label with no matching
                        // links.
                        _tmpTaskNum = _cursor.getInt(_cursorIndexOfTaskNum);
                        _item.setTaskNum(_tmpTaskNum);
                        final int _tmpOrder_type;
                        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                        _item.setOrder_type(_tmpOrder_type);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, but the statement is kept open for the
                    // next run.
                    _cursor.close();
                }
            }

            // The bound statement is released only when this callable is finalized, because every
            // invalidation reruns the same statement and it must stay live until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Loads the full label rows for the given ids, on the calling thread. Rows come back in
     * database order, not in list order, and ids with no row are skipped.
     */
    @Override
    public List<LabelEntity> selectLabelByLabelIds(List<String> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append("  FROM label  where label_id IN (");
        // With ids ["a","b"] the SQL becomes SELECT * FROM label where label_id IN (?,?) and
        // positions 1 and 2 take "a" and "b".
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The second argument is the number of arguments to reserve, one for each id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Checked after binding and before the query, so calling this from inside a
        // coroutine-based Room transaction fails before any database read.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
            final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
            final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            // Each row becomes a new LabelEntity filled through setters, including create_time and
            // update_time, which the list models do not carry.
            final List<LabelEntity> _result = new ArrayList<LabelEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LabelEntity _item_1;
                _item_1 = new LabelEntity();
                final String _tmpLabelId;
                _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                _item_1.setLabelId(_tmpLabelId);
                final String _tmpLabelName;
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                _item_1.setLabelName(_tmpLabelName);
                final String _tmpCreateTime;
                _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                _item_1.setCreateTime(_tmpCreateTime);
                final String _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                _item_1.setUpdateTime(_tmpUpdateTime);
                final String _tmpStructuredLocation;
                _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
                _item_1.setStructuredLocation(_tmpStructuredLocation);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _item_1.setLocation(_tmpLocation);
                final String _tmpPId;
                _tmpPId = _cursor.getString(_cursorIndexOfPId);
                _item_1.setPId(_tmpPId);
                final String _tmpOrderBy;
                _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
                _item_1.setOrderBy(_tmpOrderBy);
                final int _tmpIsFirstPage;
                _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
                _item_1.setIsFirstPage(_tmpIsFirstPage);
                final int _tmpOrder_type;
                _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                _item_1.setOrder_type(_tmpOrder_type);
                _result.add(_item_1);
            }
            // The list holds one LabelEntity per matched row; with no match it is empty, never
            // null.
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData reads, this statement is used once, so it is released right
            // after the cursor closes.
            _statement.release();
        }
    }

    /**
     * Returns LiveData with all labels, newest create_time first, each with its parent's name and
     * a count of unfinished linked tasks.
     */
    @Override
    public LiveData<List<LabelListModel>> selectLabelList() {
        final String _sql = "SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page,pl.name as pIdName, COUNT(tl.todo_id) AS taskNum,l.order_type FROM label l  left join label pl on l.p_id=pl.label_id  left join (select t.is_finish ,t.todo_id, tlf.label_id FROM todo_label_ref tlf left join todo t on tlf.todo_id= t.todo_id where t.is_finish=0) tl on l.label_id=tl.label_id  group by l.label_id order by l.create_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[] {"label","todo_label_ref","todo"}, false, new Callable<List<LabelListModel>>() {
            @Override
            public List<LabelListModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
                    final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
                    final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
                    final int _cursorIndexOfPIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "pIdName");
                    final int _cursorIndexOfTaskNum = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNum");
                    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    // Rows are mapped in the same way as in searchLabel, so both produce the same
                    // kind of LabelListModel.
                    final List<LabelListModel> _result = new ArrayList<LabelListModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LabelListModel _item;
                        _item = new LabelListModel();
                        final String _tmpLabelId;
                        _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                        _item.setLabelId(_tmpLabelId);
                        final String _tmpLabelName;
                        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                        _item.setLabelName(_tmpLabelName);
                        final String _tmpPId;
                        _tmpPId = _cursor.getString(_cursorIndexOfPId);
                        _item.setPId(_tmpPId);
                        final String _tmpOrderBy;
                        _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
                        _item.setOrderBy(_tmpOrderBy);
                        final String _tmpStructuredLocation;
                        _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
                        _item.setStructuredLocation(_tmpStructuredLocation);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        _item.setLocation(_tmpLocation);
                        final int _tmpIsFirstPage;
                        _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
                        _item.setIsFirstPage(_tmpIsFirstPage);
                        final String _tmpPIdName;
                        _tmpPIdName = _cursor.getString(_cursorIndexOfPIdName);
                        _item.setPIdName(_tmpPIdName);
                        final int _tmpTaskNum;
                        _tmpTaskNum = _cursor.getInt(_cursorIndexOfTaskNum);
                        _item.setTaskNum(_tmpTaskNum);
                        final int _tmpOrder_type;
                        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                        _item.setOrder_type(_tmpOrder_type);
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

    /**
     * Runs the same SQL as searchLabel but returns the list once, on the calling thread, instead
     * of LiveData.
     */
    @Override
    public List<LabelListModel> searchLabelList(String labelName) {
        // This count includes finished tasks too, unlike the unfinished-only count in
        // selectLabelList.
        final String _sql = "SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page, pl.name as pIdName, COUNT(t.todo_id) AS taskNum,l.order_type FROM label l  left join label pl on l.p_id=pl.label_id  left join todo_label_ref t on l.label_id=t.label_id where l.name like ? group by l.label_id ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As with searchLabel, the caller supplies any % wildcards; a null name matches nothing,
        // because LIKE NULL is never true.
        if (labelName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, labelName);
        }
        // Checked just before reading, after the pattern is bound.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
            final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
            final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
            final int _cursorIndexOfPIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "pIdName");
            final int _cursorIndexOfTaskNum = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNum");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            final List<LabelListModel> _result = new ArrayList<LabelListModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LabelListModel _item;
                _item = new LabelListModel();
                final String _tmpLabelId;
                _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                _item.setLabelId(_tmpLabelId);
                final String _tmpLabelName;
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                _item.setLabelName(_tmpLabelName);
                final String _tmpPId;
                _tmpPId = _cursor.getString(_cursorIndexOfPId);
                _item.setPId(_tmpPId);
                final String _tmpOrderBy;
                _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
                _item.setOrderBy(_tmpOrderBy);
                final String _tmpStructuredLocation;
                _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
                _item.setStructuredLocation(_tmpStructuredLocation);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _item.setLocation(_tmpLocation);
                final int _tmpIsFirstPage;
                _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
                _item.setIsFirstPage(_tmpIsFirstPage);
                final String _tmpPIdName;
                _tmpPIdName = _cursor.getString(_cursorIndexOfPIdName);
                _item.setPIdName(_tmpPIdName);
                final int _tmpTaskNum;
                _tmpTaskNum = _cursor.getInt(_cursorIndexOfTaskNum);
                _item.setTaskNum(_tmpTaskNum);
                final int _tmpOrder_type;
                _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                _item.setOrder_type(_tmpOrder_type);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released together with the cursor in finally, so it is freed even
            // if a column lookup throws.
            _statement.release();
        }
    }

    /**
     * Returns LiveData with one label and its direct children, newest first, each with its
     * unfinished task count.
     */
    @Override
    public LiveData<List<LabelListModel>> selectLabelListByLevel1Id(String pId) {
        // The filter is p_id = ? or label_id = ?, so for pId "a" the rows are label "a" itself
        // plus every label whose p_id is "a". Grandchildren are not included.
        final String _sql = "SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page, pl.name as pIdName, COUNT(tl.todo_id) AS taskNum,l.order_type FROM label l  left join label pl on l.p_id=pl.label_id  left join (select t.is_finish ,t.todo_id, tlf.label_id FROM todo_label_ref tlf left join todo t on tlf.todo_id= t.todo_id where t.is_finish=0) tl on l.label_id=tl.label_id where (l.p_id=? or l.label_id=?) group by l.label_id  order by l.create_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (pId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pId);
        }
        _argIndex = 2;
        // The same pId fills both placeholders. A null pId makes both comparisons NULL, so the
        // list is empty.
        if (pId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, pId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[] {"label","todo_label_ref","todo"}, false, new Callable<List<LabelListModel>>() {
            @Override
            public List<LabelListModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
                    final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
                    final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
                    final int _cursorIndexOfPIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "pIdName");
                    final int _cursorIndexOfTaskNum = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNum");
                    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    // Presized from the row count before mapping, as in the other reads.
                    final List<LabelListModel> _result = new ArrayList<LabelListModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LabelListModel _item;
                        _item = new LabelListModel();
                        final String _tmpLabelId;
                        _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                        _item.setLabelId(_tmpLabelId);
                        final String _tmpLabelName;
                        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                        _item.setLabelName(_tmpLabelName);
                        final String _tmpPId;
                        _tmpPId = _cursor.getString(_cursorIndexOfPId);
                        _item.setPId(_tmpPId);
                        final String _tmpOrderBy;
                        _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
                        _item.setOrderBy(_tmpOrderBy);
                        final String _tmpStructuredLocation;
                        _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
                        _item.setStructuredLocation(_tmpStructuredLocation);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        _item.setLocation(_tmpLocation);
                        final int _tmpIsFirstPage;
                        _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
                        _item.setIsFirstPage(_tmpIsFirstPage);
                        final String _tmpPIdName;
                        _tmpPIdName = _cursor.getString(_cursorIndexOfPIdName);
                        _item.setPIdName(_tmpPIdName);
                        final int _tmpTaskNum;
                        _tmpTaskNum = _cursor.getInt(_cursorIndexOfTaskNum);
                        _item.setTaskNum(_tmpTaskNum);
                        final int _tmpOrder_type;
                        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                        _item.setOrder_type(_tmpOrder_type);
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

    /**
     * Returns LiveData with the top-level labels, those whose p_id is NULL or empty. Each one's
     * taskNum also counts the unfinished tasks of its direct children.
     */
    @Override
    public LiveData<List<LabelListModel>> selectLevel1LabelList() {
        final String _sql = "SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page, pl.name as pIdName, COUNT(tl.todo_id) AS taskNum,l.order_type FROM label l  left join label pl on l.p_id=pl.label_id  left join (select t.is_finish ,t.todo_id, tlf.label_id , ll.p_id FROM todo_label_ref tlf  left join todo t on tlf.todo_id= t.todo_id    left join label ll on  ll.label_id = tlf.label_id  where t.is_finish=0) tl on ( l.label_id=tl.label_id or  l.label_id=tl.p_id)   where l.p_id is null or l.p_id='' group by l.label_id order by l.create_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // All three tables are observed, since a change to a child label's p_id also shifts the
        // parent's count.
        return __db.getInvalidationTracker().createLiveData(new String[] {"label","todo_label_ref","todo"}, false, new Callable<List<LabelListModel>>() {
            @Override
            public List<LabelListModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
                    final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                    final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
                    final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
                    final int _cursorIndexOfPIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "pIdName");
                    final int _cursorIndexOfTaskNum = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNum");
                    final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
                    // Filled in the same row order the grouped query returns, newest create_time
                    // first.
                    final List<LabelListModel> _result = new ArrayList<LabelListModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final LabelListModel _item;
                        _item = new LabelListModel();
                        final String _tmpLabelId;
                        _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                        _item.setLabelId(_tmpLabelId);
                        final String _tmpLabelName;
                        _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                        _item.setLabelName(_tmpLabelName);
                        final String _tmpPId;
                        _tmpPId = _cursor.getString(_cursorIndexOfPId);
                        _item.setPId(_tmpPId);
                        final String _tmpOrderBy;
                        _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
                        _item.setOrderBy(_tmpOrderBy);
                        final String _tmpStructuredLocation;
                        _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
                        _item.setStructuredLocation(_tmpStructuredLocation);
                        final String _tmpLocation;
                        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        _item.setLocation(_tmpLocation);
                        final int _tmpIsFirstPage;
                        _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
                        _item.setIsFirstPage(_tmpIsFirstPage);
                        final String _tmpPIdName;
                        _tmpPIdName = _cursor.getString(_cursorIndexOfPIdName);
                        _item.setPIdName(_tmpPIdName);
                        final int _tmpTaskNum;
                        _tmpTaskNum = _cursor.getInt(_cursorIndexOfTaskNum);
                        _item.setTaskNum(_tmpTaskNum);
                        final int _tmpOrder_type;
                        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                        _item.setOrder_type(_tmpOrder_type);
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

    /**
     * Loads list models for the given ids, on the calling thread, with unfinished task counts,
     * newest create_time first.
     */
    @Override
    public List<LabelListModel> selectLabelListByIds(String[] labelIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT l.label_id,l.name,l.p_id,l.order_by,l.structured_location,l.location,l.is_first_page,pl.name as pIdName, COUNT(tl.todo_id) AS taskNum,l.order_type FROM label l  left join label pl on l.p_id=pl.label_id  left join (select t.is_finish ,t.todo_id, tlf.label_id FROM todo_label_ref tlf left join todo t on tlf.todo_id= t.todo_id where t.is_finish=0) tl on l.label_id=tl.label_id where l.label_id in(");
        // The array length sets the placeholder count. A null array throws here, and an id that
        // has no row simply yields no result row.
        final int _inputSize = labelIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Grouping and ordering come after the IN list closes, so each matched id gives one row
        // and the rows are sorted by create_time, not by array order.
        _stringBuilder.append(")  group by l.label_id order by l.create_time desc");
        final String _sql = _stringBuilder.toString();
        // Reserves one bind slot for each id in the array.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        // Ids are bound in array order to positions 1 to n; a null entry becomes NULL and matches
        // nothing.
        for (String _item : labelIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
            final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
            final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
            final int _cursorIndexOfStructuredLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "structured_location");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
            final int _cursorIndexOfPIdName = CursorUtil.getColumnIndexOrThrow(_cursor, "pIdName");
            final int _cursorIndexOfTaskNum = CursorUtil.getColumnIndexOrThrow(_cursor, "taskNum");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type");
            final List<LabelListModel> _result = new ArrayList<LabelListModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LabelListModel _item_1;
                _item_1 = new LabelListModel();
                final String _tmpLabelId;
                _tmpLabelId = _cursor.getString(_cursorIndexOfLabelId);
                _item_1.setLabelId(_tmpLabelId);
                final String _tmpLabelName;
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                _item_1.setLabelName(_tmpLabelName);
                final String _tmpPId;
                _tmpPId = _cursor.getString(_cursorIndexOfPId);
                _item_1.setPId(_tmpPId);
                final String _tmpOrderBy;
                _tmpOrderBy = _cursor.getString(_cursorIndexOfOrderBy);
                _item_1.setOrderBy(_tmpOrderBy);
                final String _tmpStructuredLocation;
                _tmpStructuredLocation = _cursor.getString(_cursorIndexOfStructuredLocation);
                _item_1.setStructuredLocation(_tmpStructuredLocation);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                _item_1.setLocation(_tmpLocation);
                final int _tmpIsFirstPage;
                _tmpIsFirstPage = _cursor.getInt(_cursorIndexOfIsFirstPage);
                _item_1.setIsFirstPage(_tmpIsFirstPage);
                final String _tmpPIdName;
                _tmpPIdName = _cursor.getString(_cursorIndexOfPIdName);
                _item_1.setPIdName(_tmpPIdName);
                final int _tmpTaskNum;
                _tmpTaskNum = _cursor.getInt(_cursorIndexOfTaskNum);
                _item_1.setTaskNum(_tmpTaskNum);
                final int _tmpOrder_type;
                _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
                _item_1.setOrder_type(_tmpOrder_type);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in finally together with the cursor, since this query is run only once.
            _statement.release();
        }
    }

    /**
     * Writes the given integer into is_first_page for one label. For example, type 1 stores 1 and
     * type 0 stores 0, with no check on the range.
     */
    @Override
    public void updateLabelIsShowHome(String labelId, int type) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLabelIsShowHome.acquire();
        int _argIndex = 1;
        // The flag takes the first placeholder and the id the second, matching "set
        // is_first_page=? where label_id=?".
        _stmt.bindLong(_argIndex, type);
        _argIndex = 2;
        if (labelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, labelId);
        }
        // Only the execution is inside the transaction; a null id updates no row.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Handed back in finally so the pooled statement is free for the next call even after
            // a failure.
            __preparedStmtOfUpdateLabelIsShowHome.release(_stmt);
        }
    }

    /**
     * Pooled update for is_first_page; it is declared last but built in the constructor with the
     * others.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLabelIsShowHome;
}
