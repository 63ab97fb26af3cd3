package com.rallarex.todolist.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.model.LabelTaskModel;
import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;

import java.util.List;

/**
 * 任务
 */
@Dao
public interface TodoDao {

    /**
     * db任务更新
     * @param todo task
     */
    @Update
    void updateTask(TodoEntity... todo);

    /**
     * List overload of the vararg update; Room matches each entity to its row by primary key and
     * leaves rows with no match untouched.
     */
    @Update
    void updateTask(List<TodoEntity> todoLists);

    /**
     * db任务新增
     * @param todo task
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TodoEntity... todo);

    /**
     * With REPLACE, an incoming row that conflicts on a key causes the stored row to be deleted
     * and the new one written, so the stored values are fully overwritten, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TodoEntity> todoLists);

    /**
     * 拉取任务新增
     * @param pullTask task
     */
    @Insert(entity = TodoEntity.class,onConflict = OnConflictStrategy.REPLACE)
    void insertPull(PullTaskModel pullTask);

    /**
     * Removes the task and its direct children in one statement; rows whose p_id points at one of
     * those children are not reached, so deeper levels stay unless removed separately.
     */
    @Query("delete from todo where todo_id= :taskId or p_id= :taskId")
    void deleteTodoByTodoId(String taskId);

    /**
     * Room binds each id as its own parameter in both IN lists, so the list is bound twice and its
     * length counts double against SQLite's host-parameter limit.
     */
    @Query("delete from todo where todo_id IN (:taskIds) or p_id IN (:taskIds)")
    void deleteTodoByTodoId(List<String> taskIds);


    /**
     * Leaves the parent itself in place; only rows whose p_id equals the id are deleted.
     */
    @Query("delete from todo where p_id= :taskId")
    void deleteChildTaskByTaskId(String taskId);

    /**
     * List form of the same child delete; the parents named in the list are kept.
     */
    @Query("delete from todo where p_id in( :taskIds)")
    void deleteChildTaskByTaskId(List<String> taskIds);

    /**
     * Deletes by listing only, so a row whose own project_id differs is kept even if its parent
     * was in this listing.
     */
    @Query("delete from todo where project_id= :listingId")
    void deleteTodoByListingId(String listingId);

    @Insert(entity = TodoEntity.class,onConflict = OnConflictStrategy.REPLACE)
    void insertPull(List<PullTaskModel> pullTasks);

    /**
     * belong_date is matched with LIKE, so the caller may pass a pattern with % to select a day by
     * prefix; without wildcards it behaves as equality. The left joins keep tasks whose project or
     * order_setting row is missing, leaving name, image_url and order_by null.
     */
    @Query("select  t.* ,p.name,p.image_url," +
            "o.order_by from todo t left join project p on t.project_id=p.id " +
            " left join order_setting o on t.project_id=o.listing_id  where belong_date like:todayDate and  t.is_finish=0 " +
            " order by t.belong_date ")
    LiveData<List<TaskListModel>> selectTaskListByToday(String todayDate);

    /**
     * 查询当天的任务
     * @param todayDate 今天
     * @return 一组任务
     */

    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id " +
            " left join order_setting o on t.project_id=o.listing_id " +
            " where belong_date like:todayDate and  t.is_finish=0  order by t.belong_date ")
    List<TaskListModel> selectTodayTaskList(String todayDate);

    /**
     * 查询标记的未完成任务
     * @return 一组任务
     */

    @Query("select t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id " +
            " left join order_setting o on t.project_id=o.listing_id  where t.is_mark=1 and t.is_finish=0 order by p.create_time asc,case when t.belong_date ='' then 1 else 0 end, t.belong_date asc , t.create_time desc")
    LiveData<List<TaskListModel>> selectTaskListByMark();

    /**
     * 查询标记的未完成任务
     * @return 一组任务
     */

    @Query("select t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id " +
            " left join order_setting o on t.project_id=o.listing_id  where t.is_mark=1 and t.is_finish=0 order by case when t.belong_date ='' then 1 else 0 end,t.belong_date asc, t.create_time desc")
    List<TaskListModel> selectTaskListByMarkUnUseLiveDate();


    /**
     * 查询电话提醒的任务
     * @return 一组任务
     */

    @Query("select t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id " +
            " left join order_setting o on t.project_id=o.listing_id  where t.is_phone=1 order by p.create_time asc,case when t.belong_date ='' then 1 else 0 end, t.belong_date asc , t.create_time desc")
    LiveData<List<TaskListModel>> selectTaskListByPhoneNotice();

    /**
     * 查询已完成的任务
     * @return 一组任务
     */

    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id " +
            " left join order_setting o on t.project_id=o.listing_id  where t.p_id='' and p.is_archive=0 and t.is_finish=1 order by t.complete_date desc")
    LiveData<List<TaskListModel>> selectTaskListByFinish();


    /**
     * The caller builds the full SQL and arguments; Room cannot check that SQL at compile time and
     * maps result columns onto TaskListModel fields by name.
     */
    @RawQuery()
    List<TaskListModel> selectTaskListByFinish(SupportSQLiteQuery query);

    /**
     * 查询今天及以后未完成任务的数量
     * @param todayDate 今天
     * @return 任务数量
     */

    @Query("select count(*) as num from todo where belong_date!='' and  is_finish=0 and belong_date>=:todayDate order by belong_date ")
    LiveData<TaskNumModel> selectTaskNumByPlanned(String todayDate);

    /**
     * 查询当天未完成任务的数量
     * @param todayDate 今天
     * @return 任务数量
     */

    @Query("select count(*) as num from todo  where belong_date=:todayDate and is_finish=0")
    LiveData<TaskNumModel> selectTaskNumByToday(String todayDate);

    /**
     * 查询某清单下的任务
     * @param listingId 清单id
     * @return  一组任务
     */
    @Query("select t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id  where t.project_id=:listingId order by t.is_finish  asc ,t.complete_date desc,t.create_time desc")
    LiveData<List<TaskListModel>> selectTaskListByListingId(String listingId);

    /**
     * 查询某清单下的任务
     * @param listingId 清单id
     * @return  一组任务
     */
    @Query("select t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id  where t.project_id=:listingId order by t.is_finish  asc ,t.complete_date desc,t.create_time desc")
    List<TaskListModel> selectTaskListByListingID(String listingId);

    /**
     * 查询某清单下未完成任务的数量
     * @param listingId 清单id
     * @return  任务数量
     */
    @Query("select count(*) as num from todo t where project_id=:listingId and is_finish=0 order by update_time ")
    LiveData<TaskNumModel> selectTaskNumByListingId(String listingId);



    /**
     * There is no p_id filter, so marked child tasks are counted alongside top-level ones.
     */
    @Query("select count(*) as num from todo t where is_mark=1 and t.is_finish=0")
    LiveData<TaskNumModel> selectTaskNumByMark();

    /**
     * Counts top-level finished tasks in unarchived projects; the inner join drops tasks with no
     * matching project, which the test on p.is_archive would also exclude.
     */
    @Query("select  count(*) as num from todo t inner join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where t.p_id=''and p.is_archive=0 and t.is_finish=1")
    LiveData<TaskNumModel> selectTaskNumByFinish();

    /**
     * 查询type=2的清单下未完成任务的数量
     *
     * @return  每个清单的任务数量
     */

    @Query("select project_id, count(*) as num from todo where project_id in (select id from project where type=2) and is_finish=0 group by project_id")
    LiveData<List<TaskNumModel>> selectTaskNumList();

    /**
     * Aliases each belong_date as project_id so the grouped rows fit TaskNumModel, giving one
     * count per day up to the end date. A task counts if it is dated today or later, or if it
     * recurs and its recurrence has no end date or ends today or later. For example, a recurring
     * task dated before today with an empty recurrence_end_date is counted under that earlier
     * date. Finished tasks are included, since is_finish is not tested.
     */
    @Query("select  t.belong_date as project_id,count(t.todo_id) as num from todo t  where t.belong_date<=:enddayDate and t.belong_date!=''  and(t.belong_date>=:todayDate or (t.recurrence_rule!='' and  (t.recurrence_end_date>=:todayDate  or t.recurrence_end_date=''))) group by t.belong_date ")
    LiveData<List<TaskNumModel>> selectTaskListByPlannedNum(String enddayDate, String todayDate);

    /**
     * 查询日期范围内未完成的任务
     * @param enddayDate 结束日期
     * @param todayDate 今天
     * @return 一组任务
     */
    @Query("select  t.*,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id left join order_setting o on t.project_id=o.listing_id where t.belong_date<=:enddayDate and t.belong_date!='' and t.is_finish=0 and(t.belong_date>=:todayDate or (t.recurrence_rule!='' and  (t.recurrence_end_date>=:todayDate  or t.recurrence_end_date=''))) order by t.belong_date ")
    LiveData<List<TaskListModel>> selectTaskListByPlannedNoFinishData(String enddayDate, String todayDate);

    /**
     * Same filter as the today list, but marked tasks sort first, then by date.
     */
    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where belong_date like:todayDate and  t.is_finish=0  order by t.is_mark desc, t.belong_date ")
    List<TaskListModel> getWidgetTaskListByToday(String todayDate);

    /**
     * 查询重复的未完成任务
     * @return 一组任务
     */
    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id  where t.recurrence_rule !='' and t.is_finish=0")
    LiveData<List<TaskListModel>> selectTaskListByIsRecurrence();

    /**
     * Generic raw read; the caller's SQL must return columns named as TaskListModel's fields.
     */
    @RawQuery()
    List<TaskListModel>  selectTaskList(SupportSQLiteQuery query);

    /**
     * 查询今天之前未完成任务的数量
     * @param todayDate 今天
     * @return 任务数量
     */
    @Query("select count(*) as num from todo where belong_date!='' and  is_finish=0 and belong_date<:todayDate order by belong_date ")
    LiveData<TaskNumModel> selectTaskNumByBeforePlanned(String todayDate);

    /**
     * 查询有地点的未完成任务的数量
     * @return 任务数量
     */

    @Query("select count(*) as num from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.location!='' and  t.is_finish=0  ")
    LiveData<TaskNumModel> selectTaskNumByNearby();

    /**
     * 查询今天之前未完成的任务
     * @param todayDate 今天
     * @return 一组任务
     */
    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.belong_date!='' and  t.is_finish=0 and t.belong_date<:todayDate  order by t.belong_date  ")
    LiveData<List<TaskListModel>> selectTaskListByBeforePlanned(String todayDate);

    /**
     * 查询今天之前未完成的任务
     * @param todayDate 今天
     * @return 一组任务
     */
    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.belong_date!='' and  t.is_finish=0 and t.belong_date<:todayDate  order by t.belong_date  ")
    List<TaskListModel> selectPastTaskList(String todayDate);

    /**
     * 查询今天及以后未完成的任务
     * @param todayDate 今天
     * @return 一组任务
     */
    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.belong_date!='' and  t.is_finish=0 and t.belong_date>=:todayDate  order by t.belong_date  ")
    List<TaskListModel> selectFutureTaskList(String todayDate);

    /**
     * 查询某清单下未完成的任务
     * @param listingId 清单id
     * @return 一组任务
     */
    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.project_id=:listingId and  t.is_finish=0  ")
    List<TaskListModel> selectNoFinishTaskListByListingId(String listingId);

    /**
     * 查询今天及以后未完成的任务
     * @param todayDate 今天
     * @return 一组任务
     */
    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.belong_date!='' and  t.is_finish=0 and t.belong_date>=:todayDate  order by t.belong_date  ")
    LiveData<List<TaskListModel>> selectTaskListByFuturePlanned(String todayDate);

    /**
     * 查询某清单下的任务
     * @param listingId 清单id
     * @return  一组任务
     */
    @Query("select  t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id  where t.project_id=:listingId order by t.is_finish  asc ,t.update_time desc")
    LiveData<List<TaskListModel>> selectTaskListByListingIdOnsearch(String listingId);

    /**
     * 查询某标签下的任务
     * @param labelId 标签id
     * @return  一组任务
     */
    @Query("select  t.* ,p.name,p.image_url  from todo t left join project p on t.project_id=p.id where (t.p_id = ''or t.p_id isnull)" +
            " and t.todo_id in (select distinct(tf.todo_id) from todo_label_ref tf where tf.label_id = :labelId) and p.is_archive=0 order by t.is_finish ,t.create_time desc")
    LiveData<List<TaskListModel>> selectTaskListByLabelId(String labelId);

    /**
     * Room wraps the read in a transaction. Each row carries two correlated counts over tasks
     * whose p_id is this task: all children, and finished children. A task qualifies when it is
     * top-level, unfinished and tagged with the label itself or with any label whose p_id is that
     * label, so one level of child labels is included.
     */
    @Transaction
    @Query("select  (select count(*) from todo where p_id=t.todo_id ) as totalChildNum,(select count(*)  from todo where p_id=t.todo_id and is_finish=1) as finishChildNum,t.* ,p.name,p.image_url  from todo t left join project p on t.project_id=p.id where (t.p_id = ''or t.p_id isnull) and t.todo_id in (select distinct(tf.todo_id) from todo_label_ref tf where tf.label_id in (select distinct(le.label_id) from label le where le.label_id=:labelId or le.p_id=:labelId)) and t.is_finish=0  order by t.is_finish ,t.create_time desc")
    LiveData<List<LabelTaskModel>> selectTaskListByLevel1Label(String labelId);

    /**
     * 查询某标签下未完成的任务
     * @param labelId 标签id
     * @return  一组任务
     */
    @Transaction
    @Query("select  (select count(*) from todo where p_id=t.todo_id ) as totalChildNum,(select count(*)  from todo where p_id=t.todo_id and is_finish=1) as finishChildNum,t.* ,p.name,p.image_url  from todo t left join project p on t.project_id=p.id where (t.p_id = ''or t.p_id isnull) and t.todo_id in (select distinct(tf.todo_id) from todo_label_ref tf where tf.label_id =:labelId) and t.is_finish=0  order by t.is_finish ,t.create_time desc")
    LiveData<List<LabelTaskModel>>  getTaskListByOnlyLevel1Label(String labelId);

    /**
     * 查询某清单下未完成的任务
     * @param listingId 清单id
     * @return  一组任务
     */
    @Query("select t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id  where t.project_id=:listingId and t.is_finish=0 order by t.is_finish  asc ,t.complete_date desc,t.create_time desc")
    LiveData<List<TaskListModel>> getNoFinishTaskListByListingId(String listingId);

    /**
     * The wildcards in searchName come from the caller. The operator grouping lets rows in by two
     * paths: top-level tasks whose title or remark matches, and any task that is the parent of a
     * task whose title matches, whatever its own level. For example, a child whose title contains
     * the term brings back its parent; the child row itself appears only if it is also the parent
     * of a matching task.
     */
    @Query("SELECT  t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id WHERE ((t.title LIKE :searchName OR t.remark LIKE :searchName )AND (t.p_id ISNULL or t.p_id='')) OR t.todo_id IN (SELECT DISTINCT(tt.p_id) FROM todo tt WHERE tt.title LIKE :searchName)  order by t.is_finish,t.belong_date desc ,t.complete_date desc")
    LiveData<List<TaskListModel>> searchTask(String searchName);

    /**
     * Synchronous copy of searchTask, with identical matching and order.
     */
    @Query("SELECT  t.*, p.name,p.image_url FROM todo t left join project p on t.project_id=p.id WHERE ((t.title LIKE :searchName OR t.remark LIKE :searchName )AND (t.p_id ISNULL or t.p_id='')) OR t.todo_id IN (SELECT DISTINCT(tt.p_id) FROM todo tt WHERE tt.title LIKE :searchName)  order by t.is_finish,t.belong_date desc ,t.complete_date desc")
    List<TaskListModel> searchTaskList(String searchName);

    /**
     * Same filter as selectTaskListByPlannedNoFinishData, but rows are ordered by complete_date
     * descending before date and returned synchronously.
     */
    @Query("select  t.*,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id left join order_setting o on t.project_id=o.listing_id where t.belong_date<=:enddayDate and t.belong_date!='' and t.is_finish=0  and(t.belong_date>=:todayDate or (t.recurrence_rule!='' and  (t.recurrence_end_date>=:todayDate  or t.recurrence_end_date=''))) order by t.complete_date desc,t.belong_date ")
    List<TaskListModel> selectTaskListByDateRange(String enddayDate,String todayDate);

    /**
     * Includes finished tasks; only undated ones are excluded.
     */
    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.belong_date!=''  order by t.belong_date  ")
    LiveData<List<TaskListModel>> selectTaskListByPlanned();

    /**
     * Both bounds are inclusive and finished tasks are kept; within one date, marked tasks come
     * first. There is no order_setting join, so order_by is not selected.
     */
    @Query("select  t.*,p.name,p.image_url from todo t left join project p on t.project_id=p.id  where  t.belong_date!='' and  t.belong_date<=:enddayDate and t.belong_date>=:todayDate  order by t.belong_date asc,t.is_mark desc")
    LiveData<List<TaskListModel>> selectTaskListByPlanned(String enddayDate,String todayDate);

    /**
     * 查询子任务
     * @param taskId 父任务id
     * @return 一组子任务
     */
    @Query("SELECT * FROM todo as t WHERE p_id = :taskId order by child_order")
    LiveData<List<TodoEntity>> seletChildTaskList(String taskId);
    /**
     * Synchronous form of the child list, with the same child_order sort.
     */
    @Query("SELECT * FROM todo as t WHERE p_id = :taskId order by child_order")
    List<TodoEntity> seletChildTaskListByTaskId(String taskId);

    /**
     * 查询任务
     * @param taskId 任务id
     * @return 任务信息
     */
    @Query("select * from todo where todo_id=:taskId")
    TodoEntity selectTaskById(String taskId);

    /**
     * Loads every task row into memory at once.
     */
    @Query("SELECT * FROM todo ")
    List<TodoEntity> findAll();

    /**
     * Room reads the single num column into NumberModel; a task with no children yields a count of
     * zero.
     */
    @Query("select  count(todo_id) as num from todo where p_id=:taskId")
    NumberModel selectTotalChildNum(String taskId);

    /**
     * Same as selectTotalChildNum, but counts only children with is_finish=1.
     */
    @Query("select  count(todo_id) as num from todo where p_id=:taskId and is_finish=1")
    NumberModel selectFinishChildNum(String taskId);


    /**
     * Selects only rows whose project_id is the listing; their children are fetched by
     * selectCopyChildTaskByListing.
     */
    @Query("select * from todo where project_id=:listingId")
    List<TodoEntity> selectCopyTaskByListing(String listingId);

    /**
     * Room returns null when no task has this id, since this is a single-object query.
     */
    @Query("select  t.*,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id left join order_setting o on t.project_id=o.listing_id where t.todo_id=:taskId  ")
    TaskListModel selectTaskByTaskId(String taskId);




    /**
     * Matches only the exact label, unlike selectTaskListByLevel1Label, which also takes child
     * labels.
     */
    @Query("select * from todo where todo_id in (select distinct(todo_id) from todo_label_ref where label_id=:labelId) and is_finish=0")
    List<TodoEntity> selectUpdateLabelLocationTaskByLabelId(String labelId);

    /**
     * Finishes the tasks in every type 2 listing whose p_id is projectId, not the tasks of
     * projectId itself; complete_date is left as it was.
     */
    @Query("update todo set is_finish= 1 where project_id in (select distinct(id) from project where p_id = :projectId and type=2)")
    void updateTaskFinishByProjectId(String projectId);



    /**
     * Changes only is_mark; update_time and all other columns stay as they were.
     */
    @Query("update todo set is_mark= :isMark where todo_id=:taskId")
    void updateTaskIsMark(String taskId,int isMark);

    @Query("update todo set is_entrust= :isEntrust where todo_id=:taskId")
    void updateTaskIsEntrust(String taskId,int isEntrust);

    /**
     * The parameters run noticeTime then taskId, the reverse of the neighbouring setters, so
     * callers must pass them in that order.
     */
    @Query("update todo set notice_time= :noticeTime where todo_id=:taskId")
    void updateTaskNoticeTime(String noticeTime,String taskId);


    /**
     * Sets the flag and the completion date in one statement; when the flag is cleared, the given
     * date is still written.
     */
    @Query("update todo set is_finish= :isFinish,complete_date=:completeDate where todo_id=:taskId")
    void updateTaskFinish(String taskId,String completeDate,int isFinish);

    /**
     * Marks every row whose project_id is the listing as finished, without setting complete_date.
     */
    @Query("update todo set is_finish= 1 where project_id=:listingId")
    void updateTaskFinishByListingId(String listingId);

    /**
     * Row source matching the count in selectTaskNumByNearby, with the same filter.
     */
    @Query("select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id  left join order_setting o on t.project_id=o.listing_id   where t.location!='' and  t.is_finish=0  ")
    LiveData<List<TaskListModel>>  selectTaskListByLocation();

    /**
     * Returns one row per parent task in the listing that has children; parents without children
     * are absent, so callers must treat a missing p_id as zero.
     */
    @Query("select count(todo_id) as num,p_id  from todo where p_id in (select distinct(todo_id) from todo where project_id=:listingId) group by p_id")
    List<TaskNumModel> selectChildTaskTotalNumsByListingId(String listingId);

    /**
     * Same grouping with finished children only; a parent whose children are all unfinished is
     * missing from the result.
     */
    @Query("select count(todo_id) as num,p_id  from todo where is_finish=1 and p_id in (select distinct(todo_id) from todo where project_id=:listingId) group by p_id")
    List<TaskNumModel> selectChildTaskFinishNumsByListingId(String listingId);

    /**
     * Takes children by their parent's listing, whatever project_id the child row holds itself.
     */
    @Query("select * from todo where p_id in (select distinct(todo_id) from todo where project_id=:listingId)")
    List<TodoEntity> selectCopyChildTaskByListing(String listingId);

    /**
     * Moves only this row; its children keep their own project_id.
     */
    @Query("update todo set project_id= :projectId where todo_id=:taskId")
    void updateTaskBelongListing(String projectId,String taskId);

}
