/*
 * Reads and writes rows of the filter_listing table for the FilterListingDao interface, with every
 * statement going through one RoomDatabase. Each write first asserts it is not inside a suspending
 * transaction and then runs in its own transaction, so a failure rolls back only that call.
 * Inserts share one insertion adapter. The single-uuid delete and the flag update reuse pooled
 * statements, which must be acquired, bound and then released. Reads either return a row at once
 * or give their query to the invalidation tracker, which reruns it as LiveData whenever
 * filter_listing changes.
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

import com.rallarex.todolist.db.entity.FilterListingTb;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FilterListingDao_Impl implements FilterListingDao {
    /**
     * Every adapter, pooled statement, transaction and query in this class goes through this one
     * handle.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole FilterListingTb rows; the SQL uses INSERT OR REPLACE, so a row that clashes
     * with an existing one on a unique key overwrites it instead of failing.
     */
    private final EntityInsertionAdapter<FilterListingTb> __insertionAdapterOfFilterListingTb;

    /**
     * Pooled delete statement; each caller must release it after use so that a later acquire can
     * reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFilterListingByFilterUuid;

    /**
     * Pooled update statement; parameter 1 is the is_first_page value and parameter 2 is the uuid.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFilterListingIsShowHome;

    public FilterListingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFilterListingTb = new EntityInsertionAdapter<FilterListingTb>(__db) {
            @Override
            public String createQuery() {
                // The column order here sets the parameter positions that bind() fills: 1 uuid, 2
                // name, 3 type, 4 rule, 5 is_first_page, 6 create time, 7 update time.
                return "INSERT OR REPLACE INTO `filter_listing` (`filter_uuid`,`filter_name`,`filter_type`,`filter_rule`,`is_first_page`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FilterListingTb value) {
                // Each String field goes through bindNull when it is absent, so a null field is
                // stored as SQL NULL rather than passed to bindString.
                if (value.getFilter_uuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getFilter_uuid());
                }
                if (value.getFilter_name() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFilter_name());
                }
                // Type and is_first_page are bound with bindLong, so this adapter always writes a
                // number into these two columns and never NULL.
                stmt.bindLong(3, value.getFilter_type());
                if (value.getFilter_rule() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFilter_rule());
                }
                stmt.bindLong(5, value.getIs_first_page());
                if (value.getCreate_time() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreate_time());
                }
                if (value.getUpdate_time() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpdate_time());
                }
            }
        };
        // Compiled once and then reused; only parameter 1, the uuid, changes between calls.
        this.__preparedStmtOfDeleteFilterListingByFilterUuid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from filter_listing where filter_uuid =? ";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFilterListingIsShowHome = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "update filter_listing set is_first_page=? where filter_uuid=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(FilterListingTb filterListingTb) {
        // This blocking write must not run inside a suspending transaction. The adapter insert
        // then runs in its own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFilterListingTb.insert(filterListingTb);
            // Reached only when the insert did not throw; endTransaction in finally then commits,
            // and without this mark it rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(List<FilterListingTb> filterListingTb) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFilterListingTb.insert(filterListingTb);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteFilterListingByFilterUuid(String filter_uuid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFilterListingByFilterUuid.acquire();
        int _argIndex = 1;
        // A null uuid binds NULL, and "filter_uuid = NULL" matches no row in SQL, so the call
        // deletes nothing.
        if (filter_uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, filter_uuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFilterListingByFilterUuid.release(_stmt);
        }
    }

    @Override
    public void deleteFilterListingByFilterUuid(List<String> filterUuids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("delete from filter_listing where filter_uuid in(");
        final int _inputSize = filterUuids.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(") ");
        final String _sql = stringBuilder.toString();
        // The SQL text changes with the list size, so this method compiles a fresh statement
        // instead of using a pooled one.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : filterUuids) {
            // A null element binds NULL, which matches no row, so that position deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            // Advances the index once per element, so each uuid lands on its own placeholder.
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

    @Override
    public LiveData<List<FilterListingTb>> selectFilterListingAll() {
        final String _sql = "SELECT * FROM filter_listing  order by create_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker reruns call() whenever a write touches filter_listing; false means the query
        // runs outside a transaction. The acquired statement is reused by every rerun and is
        // released only in finalize.
        return __db.getInvalidationTracker().createLiveData(new String[]{"filter_listing"}, false, new Callable<List<FilterListingTb>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<FilterListingTb> call() throws Exception {
                // Each rerun opens a new cursor, and the finally block closes it even when mapping
                // throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Looks up column indexes by name once per run; getColumnIndexOrThrow throws
                    // if a column is missing from the result.
                    final int _cursorIndexOfFilterUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_uuid");
                    final int _cursorIndexOfFilterName = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_name");
                    final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
                    final int _cursorIndexOfFilterRule = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_rule");
                    final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                    // Sized to the row count; an empty table gives an empty list, not null.
                    final List<FilterListingTb> _result = new ArrayList<FilterListingTb>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FilterListingTb _item;
                        _item = new FilterListingTb();
                        final String _tmpFilter_uuid;
                        _tmpFilter_uuid = _cursor.getString(_cursorIndexOfFilterUuid);
                        _item.setFilter_uuid(_tmpFilter_uuid);
                        final String _tmpFilter_name;
                        _tmpFilter_name = _cursor.getString(_cursorIndexOfFilterName);
                        _item.setFilter_name(_tmpFilter_name);
                        final int _tmpFilter_type;
                        _tmpFilter_type = _cursor.getInt(_cursorIndexOfFilterType);
                        _item.setFilter_type(_tmpFilter_type);
                        final String _tmpFilter_rule;
                        _tmpFilter_rule = _cursor.getString(_cursorIndexOfFilterRule);
                        _item.setFilter_rule(_tmpFilter_rule);
                        final int _tmpIs_first_page;
                        _tmpIs_first_page = _cursor.getInt(_cursorIndexOfIsFirstPage);
                        _item.setIs_first_page(_tmpIs_first_page);
                        final String _tmpCreate_time;
                        _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
                        _item.setCreate_time(_tmpCreate_time);
                        final String _tmpUpdate_time;
                        _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
                        _item.setUpdate_time(_tmpUpdate_time);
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
    public FilterListingTb selectFilterListingByFilterUuid(String filter_uuid) {
        final String _sql = "SELECT * FROM filter_listing  where filter_uuid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (filter_uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter_uuid);
        }
        // The assertion comes after binding and before the query, so a call inside a suspending
        // transaction fails before it touches the database.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFilterUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_uuid");
            final int _cursorIndexOfFilterName = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_name");
            final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_type");
            final int _cursorIndexOfFilterRule = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_rule");
            final int _cursorIndexOfIsFirstPage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_first_page");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final FilterListingTb _result;
            if (_cursor.moveToFirst()) {
                _result = new FilterListingTb();
                final String _tmpFilter_uuid;
                _tmpFilter_uuid = _cursor.getString(_cursorIndexOfFilterUuid);
                _result.setFilter_uuid(_tmpFilter_uuid);
                final String _tmpFilter_name;
                _tmpFilter_name = _cursor.getString(_cursorIndexOfFilterName);
                _result.setFilter_name(_tmpFilter_name);
                final int _tmpFilter_type;
                _tmpFilter_type = _cursor.getInt(_cursorIndexOfFilterType);
                _result.setFilter_type(_tmpFilter_type);
                final String _tmpFilter_rule;
                _tmpFilter_rule = _cursor.getString(_cursorIndexOfFilterRule);
                _result.setFilter_rule(_tmpFilter_rule);
                final int _tmpIs_first_page;
                _tmpIs_first_page = _cursor.getInt(_cursorIndexOfIsFirstPage);
                _result.setIs_first_page(_tmpIs_first_page);
                final String _tmpCreate_time;
                _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
                _result.setCreate_time(_tmpCreate_time);
                final String _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
                _result.setUpdate_time(_tmpUpdate_time);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // This statement is not passed to LiveData, so it is released here right after the
            // cursor closes.
            _statement.release();
        }
    }

    @Override
    public LiveData<String> selectFilterRuleByFilterUuid(String filter_uuid) {
        final String _sql = "SELECT filter_rule FROM filter_listing  where filter_uuid=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (filter_uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter_uuid);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"filter_listing"}, false, new Callable<String>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        // The query selects a single column, so index 0 is filter_rule.
                        _result = _cursor.getString(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void updateFilterListingIsShowHome(String filter_uuid, int is_first_page) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilterListingIsShowHome.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, is_first_page);
        _argIndex = 2;
        if (filter_uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, filter_uuid);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFilterListingIsShowHome.release(_stmt);
        }
    }
}
