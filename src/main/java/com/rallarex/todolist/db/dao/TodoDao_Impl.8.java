package com.rallarex.todolist.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.LabelTaskModel;
import com.rallarex.todolist.model.TaskListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TodoDao_Impl implements TodoDao {
	private final RoomDatabase __db;  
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

}
