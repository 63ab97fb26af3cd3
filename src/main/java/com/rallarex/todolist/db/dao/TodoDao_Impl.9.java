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

/*
 * Task list queries that read todo rows joined with their project, either as a direct list or as
 * live data that reloads when the todo or project tables change.
 */
public final class TodoDao_Impl implements TodoDao {
    /**
     * Database every query here runs against. It also supplies the invalidation tracker that
     * drives the live-data variants.
     */
    private final RoomDatabase __db;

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
}
