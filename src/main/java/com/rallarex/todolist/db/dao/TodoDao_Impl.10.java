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

/**
 * Room DAO implementation; these queries read joined todo, project and order setting
 * rows into TaskListModel objects.
 */
public final class TodoDao_Impl implements TodoDao {
    /**
     * All three queries run against this database. The LiveData methods also get their
     * invalidation tracker from it.
     */
    private final RoomDatabase __db;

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
}
