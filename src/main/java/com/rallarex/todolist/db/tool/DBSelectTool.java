package com.rallarex.todolist.db.tool;

import app.ui.widget.AppHelper;
import app.util.DateUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.model.TaskLabelData;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.LabelTaskModel;
import com.rallarex.todolist.model.ListingListModel;
import com.rallarex.todolist.model.NumberModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.action.ActionModel;
import com.rallarex.todolist.model.sizer.SizerChildModel;
import com.rallarex.todolist.model.sizer.SizerInfoModel;
import com.rallarex.todolist.model.sizer.SizerModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

/**
 *    desc   : 数据查询工具类
 */
public class DBSelectTool {

    /**
     * Used only to resolve the database singleton. No DAO or database reference is cached, so
     * every method looks the instance up again, usually twice: once for the null check and once
     * for the query.
     */
    private Context context;

    public DBSelectTool(Context context){this.context = context;}



    /**
     * 获取所有的目录
     * @return
     */
    public LiveData<List<ListingData>> getHomeProList(){
        // An anonymous LiveData subclass that never has a value set will never emit. Observers of
        // this fallback therefore receive nothing at all, rather than null or an empty list. The
        // same fallback shape recurs in every LiveData method below.
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<ListingData>>() {};
        return ToDoDataBase.getInstance(context).projectDao().selectListing();
    }

    /**
     * 获取所有的目录-flow
     * @return
     */
    public LiveData<List<ListingData>> getHomeGridListing(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<ListingData>>() {};
        return ToDoDataBase.getInstance(context).projectDao().selectGridListing();
    }

    /**
     * 获取所有归档目录
     */
    public LiveData<List<ListingData>> getArchiveProList(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<ListingData>>() {};
        return ToDoDataBase.getInstance(context).projectDao().selectListingByArchive();
    }


    /**
     * 获取所有的标签列表
     *
     */
    public LiveData<List<LabelListModel>> getLabelListAll(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<LabelListModel>>() {};
        return ToDoDataBase.getInstance(context).labelDao().selectLabelList();
    }

    /**
     * 获取一级标签数据
     */
    public LiveData<List<LabelListModel>> getLevel1LabelListAll(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<LabelListModel>>() {};
        return ToDoDataBase.getInstance(context).labelDao().selectLevel1LabelList();
    }

    /**
     * 根据一级标签ID 获取 二级标签数据
     * @return
     */
    public LiveData<List<LabelListModel>> getLevel2LabelListAll(String parentId){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<LabelListModel>>() {};
        // parentId is passed through unchanged as the level-1 label id whose child labels are
        // wanted.
        return ToDoDataBase.getInstance(context).labelDao().selectLabelListByLevel1Id(parentId);
    }



    /**
     *  查询列表显示的任务-根据项目ID
     * @param todoProjectId
     * @return
     */
    public List<TaskListModel> getTaskListByListingID(String todoProjectId){
        // Synchronous variant: the query runs on the caller's thread. The fallback is a new,
        // mutable, empty ArrayList.
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByListingID(todoProjectId);
    }

    /**
     * 查询所有非完成的数据
     * @param startTimeDate
     * @param endTimeDate
     * @return
     */
    public LiveData<List<TaskListModel>> getTaskListByPlannedNoFinishData(String startTimeDate,String endTimeDate){
        if (ToDoDataBase.getInstance(context) == null) return  new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByPlannedNoFinishData(startTimeDate,endTimeDate);
    }


    public List<LabelListModel> getLabelListByIds(String labelIds){
        // The comma-separated ids become an array for the DAO: "a,b" yields ["a","b"], while an
        // empty string yields a single empty element. No null check on the database instance is
        // made here.
        return ToDoDataBase.getInstance(context).labelDao().selectLabelListByIds(labelIds.split(","));
    }


    public List<TodoLabelEntity> selectTodoLabelRefByTaskId(String taskId){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).todoLabelDao().selectTodoLabelRefByTaskId(taskId);
    }


    /**
     * 查询所有的标签关联任务数据
     * @param labelId
     * @return
     */
    public LiveData<List<TaskListModel>> getTaskListByLabel(String labelId){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByLabelId(labelId);
    }

    /**
     * 查询所有一级标签关联任务数据
     * @param labelId
     * @return
     */
    public LiveData<List<LabelTaskModel>> getTaskListByLevel1Label(String labelId){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<LabelTaskModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByLevel1Label(labelId);
    }
    /**
     * 查询所有一级标签关联任务，无二级标签
     * @param labelId
     * @return
     */
    public LiveData<List<LabelTaskModel>> getTaskListByOnlyLevel1Label(String labelId){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<LabelTaskModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().getTaskListByOnlyLevel1Label(labelId);
    }

    /*重要*/
    public LiveData<TaskNumModel> getTaskNumByMark(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<TaskNumModel>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskNumByMark();
    }

    public LiveData<List<TaskListModel>> getTaskListByBeforePlanned(String plannedDate){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByBeforePlanned(plannedDate);
    }

    public LiveData<TaskNumModel> getTaskNumByBeforePlanned(String plannedDate){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<TaskNumModel>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskNumByBeforePlanned(plannedDate);
    }

    public LiveData<List<TaskListModel>> getTaskListByMark(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByMark();
    }

    /*位置提醒*/
    public LiveData<List<TaskListModel>> getTaskListByLocation(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByLocation();
    }

    /*重复任务*/
    public LiveData<List<TaskListModel>> selectTaskListByIsRecurrence(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByIsRecurrence();
    }


    public LiveData<List<ListingData>> getNeedReviewListingDatas(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<ListingData>>() {};
        // Today's date in the device's default time zone, formatted yyyy-MM-dd by Joda-Time, is
        // the reference day passed to the review query.
        String todayTime = new DateTime().toString("yyyy-MM-dd");
        return ToDoDataBase.getInstance(context).projectDao().getNeedReviewListingDatas(todayTime);
    }
    public LiveData<TaskNumModel> getNeedReviewListingNum(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<TaskNumModel>() {};
        // Same reference day as getNeedReviewListingDatas, so the count and the list are computed
        // against the same date string.
        String todayTime = new DateTime().toString("yyyy-MM-dd");
        return ToDoDataBase.getInstance(context).projectDao().selectNeedReviewListingNum(todayTime);
    }



    public LiveData<List<TaskNumModel>> getTaskNumListByListingId(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskNumModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskNumList();
    }

    /**
     * 获取目录的任务列表
     * @param listingId
     * @return
     */
    public LiveData<List<TaskListModel>> getTaskListByListingId(String listingId){
        // Live counterpart of getTaskListByListingID; the DAO query is a different one, so the two
        // may not return the same rows.
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByListingId(listingId);
    }

    /**
     * 获取目录的任务数量
     * @param listingId
     * @return
     */
    public LiveData<TaskNumModel> getTaskNumByListingId(String listingId){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<TaskNumModel>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskNumByListingId(listingId);
    }


    /**
     * 获取目录的任务列表
     * @param listingId
     * @return
     */
    public List<TaskListModel> getFutureTaskList(String listingId){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).todoDao().selectFutureTaskList(listingId);
    }


    /**
     * 获取日期范围内的任务列表
     * @param sTime
     * @param eTime
     * @return
     */
    public List<TaskListModel> getTaskListByDateRange(String sTime, String eTime){
        try {
            if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
            // eTime is a date and gets " 23:59" appended, so the upper bound sits after stored
            // values carrying a time on that same day. With eTime "D", a value "D 18:00" is below
            // "D 23:59" and is kept.
            return ToDoDataBase.getInstance(context).todoDao().selectTaskListByDateRange(sTime,eTime+" 23:59");
        } catch (Exception e) {
            // Any exception, including one from getInstance, collapses to an empty list. Callers
            // cannot tell a failure apart from a range with no tasks.
            return new ArrayList<>();
        }
    }


    /**
     * 获取目录的任务列表
     * @param listingId
     * @return
     */
    public List<TaskListModel> getPastTaskList(String listingId){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).todoDao().selectPastTaskList(listingId);
    }


    public LiveData<List<TaskLabelData>> getLabelListByTaskId(String taskId){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskLabelData>>() {};
        return ToDoDataBase.getInstance(context).todoLabelDao().selectTaskLabel(taskId);
    }



    public LiveData<ListingData> selectListingById(String listingId){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<ListingData>() {};
        return ToDoDataBase.getInstance(context).projectDao().selectListingById(listingId);
    }




    public LiveData<List<TodoEntity>> getChildTaskListByTaskId(String pTaskId){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TodoEntity>>() {};
        return ToDoDataBase.getInstance(context).todoDao().seletChildTaskList(pTaskId);
    }

    public List<TodoEntity> selectChildTaskListByTaskId(String pTaskId){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).todoDao().seletChildTaskListByTaskId(pTaskId);
    }


    public LiveData<List<TaskListModel>> getNoFinishTaskListByListingId(String listingId){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().getNoFinishTaskListByListingId(listingId);
    }

    public List<TaskListModel> selectNoFinishTaskListByListingId(String listingId){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).todoDao().selectNoFinishTaskListByListingId(listingId);
    }




    public NumberModel selectFinishChildNum(String taskId){
        if (ToDoDataBase.getInstance(context) == null)  return new NumberModel();
        // Both child counts return a fresh NumberModel when there is no database, so callers
        // always get a non-null object in that case.
        return ToDoDataBase.getInstance(context).todoDao().selectFinishChildNum(taskId);
    }

    public NumberModel selectTotalChildNum(String taskId){
        if (ToDoDataBase.getInstance(context) == null)  return new NumberModel();
        return ToDoDataBase.getInstance(context).todoDao().selectTotalChildNum(taskId);
    }



    /*计划*/
    public LiveData<List<TaskListModel>> getTaskListByPlanned(String sTime,String eTime,String isInit){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        // Only sTime and eTime reach the query; eTime gets the same " 23:59" suffix as in
        // getTaskListByDateRange, so the whole last day is covered.
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByPlanned(sTime,eTime+" 23:59");
    }

    public LiveData<List<TaskListModel>> getTaskListByPlanned(String isInit){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        // This overload passes nothing to the DAO; its range, if any, is fixed inside the DAO
        // query.
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByPlanned();
    }

    public List<TaskListModel> getTaskListByToday(){
        // Today's date comes from DateUtils rather than Joda-Time. Appending % turns it into a
        // prefix pattern, so any stored value that starts with today's date string fits it.
        String todayTime = DateUtils.getInstance().getTodayDate();
        return ToDoDataBase.getInstance(context).todoDao().selectTodayTaskList(todayTime+"%");
    }

    public LiveData<List<TaskNumModel>> getTaskListByPlannedDateNum(String plannedStartDate,String plannedEndTime){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskNumModel>>() {};
        // The end date is widened with " 23:59" in the same way as the other range queries, so the
        // counts line up with the task lists.
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByPlannedNum(plannedStartDate,plannedEndTime+" 23:59");
    }

    public LiveData<List<TaskListModel>> getTaskListByFuturePlanned(String time){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByFuturePlanned(time);
    }



    public LiveData<List<TaskListModel>> selectTaskListByPhoneNotice(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByPhoneNotice();
    }

    public LiveData<List<ActionModel>> selectActionList(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<ActionModel>>() {};
        return ToDoDataBase.getInstance(context).actionDao().selectActionList();
    }

    public List<ActionModel> selectActionLists(){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).actionDao().selectActionLists();
    }

    public List<LabelEntity> selectActionLabelList(List<String> labelIds){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        // Looks up label rows for a list of ids already split by the caller, unlike
        // getLabelListByIds, which takes a comma-joined string.
        return ToDoDataBase.getInstance(context).labelDao().selectLabelByLabelIds(labelIds);
    }


    public LiveData<String> selectEventByFilterListingId(String filterListingId){
        // Returns the stored filter rule for one filter listing as a LiveData string. No database
        // null check is made.
        return ToDoDataBase.getInstance(context).filterListingDao().selectFilterRuleByFilterUuid(filterListingId);
    }



    public List<ListingData> selectListByIds(String listingIds){
        // Splits on commas the same way as getLabelListByIds; an empty input yields one empty id.
        return ToDoDataBase.getInstance(context).projectDao().selectLingByIds(listingIds.split(","));
    }

    public List<LabelData> selectLabelListByTaskId(String taskId){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).todoLabelDao().selectLabelListByTaskId(taskId);
    }

    public TaskListModel selectTaskByTaskId(String taskId){
        // Null is the fallback here, so callers must check the result both for a missing database
        // and for whatever the DAO returns when no row matches.
        if (ToDoDataBase.getInstance(context) == null)  return null;
        return ToDoDataBase.getInstance(context).todoDao().selectTaskByTaskId(taskId);
    }

    public List<TaskListModel> selectTaskListByMark(){
        // Synchronous counterpart of getTaskListByMark; it uses a separate DAO method that returns
        // a plain List.
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByMarkUnUseLiveDate();
    }

    public List<LabelListModel> searchLabel(String keyword){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        // keyword is passed as given; the three search methods leave any wildcard handling to
        // their DAO queries.
        return ToDoDataBase.getInstance(context).labelDao().searchLabelList(keyword);
    }

    public List<ListingListModel> searchListing(String keyword){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).projectDao().searchListingList(keyword);
    }
    public List<TaskListModel> searchTask(String keyword){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).todoDao().searchTaskList(keyword);
    }

    public LiveData<OrderSettingEntity> getOrderSetting(String listingId){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<OrderSettingEntity>() {};
        LiveData<OrderSettingEntity> entity =  ToDoDataBase.getInstance(context).orderSettingDao().selectOrderSetting(listingId);
        // The DAO's return value is checked as well, so a null LiveData from the DAO is also
        // replaced by a non-emitting placeholder.
        if (entity == null){
            return new LiveData<OrderSettingEntity>() {};
        }else {
            return entity;
        }
    }
    public LiveData<List<TaskListModel>> getTaskListByFinish(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<TaskListModel>>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByFinish();
    }

    public List<TaskListModel> getTaskListByFinishSync(){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        // The query selects top-level tasks (empty p_id) that are finished, along with project
        // name, image and order setting. Because the WHERE clause tests p.is_archive=0, a task
        // with no matching project row gets null there and drops out. So the left join to project
        // behaves like an inner join, while order_setting stays optional. The newest completions
        // come first.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery( "select  t.* ,p.name,p.image_url,o.order_by from todo t left join project p on t.project_id=p.id " +
                " left join order_setting o on t.project_id=o.listing_id " +
                " where t.p_id='' and p.is_archive=0 and t.is_finish=1 order by t.complete_date desc");
        // The overload that takes a SimpleSQLiteQuery runs the raw SQL built above instead of the
        // annotated query used by the LiveData version.
        return ToDoDataBase.getInstance(context).todoDao().selectTaskListByFinish(query);
    }

    public LiveData<TaskNumModel> getTaskNumByFinish(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<TaskNumModel>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskNumByFinish();
    }

    public LiveData<TaskNumModel> getTaskNumByPlanned(String time){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<TaskNumModel>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskNumByPlanned(time);
    }

    public LiveData<TaskNumModel> getTaskNumByNearby(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<TaskNumModel>() {};
        return ToDoDataBase.getInstance(context).todoDao().selectTaskNumByNearby();
    }




    /**
     * Builds and runs a filter query. isFinish selects finished (1) or unfinished rows and the
     * sort order; ruleMatch decides how criteria combine. 1 requires all selected criteria; 2
     * accepts any of them; 3 writes each criterion in its negated form and joins them with or.
     * Criteria whose SizerChildModel is null or has an empty childType contribute nothing.
     */
    public List<TaskListModel> selectTaskByFilter(SizerModel sizerModel,int ruleMatch,int isFinish){
        // One buffer is threaded through every helper. Each helper appends its own leading
        // connector, so the helpers must run strictly between the opening and closing parenthesis.
        StringBuffer sql = new StringBuffer();
        sql.append( "select t.*, p.name,p.image_url from todo t  ");
        sql.append("left join project p on t.project_id=p.id  ");
        // The base conditions are outside the grouped criteria: a non-archived project, a
        // top-level task and the requested finish state. isFinish is concatenated as a number.
        sql.append(" where p.is_archive = 0 and t.p_id ='' and t.is_finish = ").append(isFinish).append(" ");
        // The group opens with a neutral term so every later criterion can start with a connector.
        // "1=1" is true, so and-joined criteria decide alone. "1=2" is false, so or-joined
        // criteria decide alone. With no criteria at all, ruleMatch 1 matches every base row,
        // while 2 or 3 match none.
        if(ruleMatch == 1){
            sql.append(" and ( 1=1 ");
        }else {
            sql.append(" and ( 1=2 ");
        }

        // The order here fixes the order of clauses in the SQL only; results do not depend on it,
        // since all clauses share one connector.
        getListingSql(sql,ruleMatch,sizerModel.getListing());
        getCompletedSql(sql,ruleMatch,sizerModel.getCompleted());
        getBelongDateSql(sql,ruleMatch,sizerModel.getDate());
        getLabelSql(sql,ruleMatch,sizerModel.getLabel());
        getContentSql(sql,ruleMatch,sizerModel.getContent());
        getMarkSql(sql,ruleMatch,sizerModel.getMark());
        getLocationSql(sql,ruleMatch,sizerModel.getLocation());
        getFileSql(sql,ruleMatch,sizerModel.getFile());
        getTomatoSql(sql,ruleMatch,sizerModel.getTomato());

        // Closes the group opened with 1=1 or 1=2, so the or-joined criteria stay inside it and
        // cannot bypass the base conditions.
        sql.append(" )");
        // Finished results are sorted by completion date. Unfinished ones are grouped by project,
        // then sorted by planned date with the newest first.
        if (isFinish == 1){
            sql.append(" order by t.complete_date desc, t.create_time desc");
        }else
        {
            sql.append(" order by t.project_id asc, t.belong_date desc, t.create_time desc   ");
        }

        sql.toString();
        // Runs as a raw query through Room; all values inside it were inlined as literals by the
        // helpers.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql.toString());
        return ToDoDataBase.getInstance(context).todoDao().selectTaskList(query);
    }

    /**
     * Adds a project-membership test from the listing info's comma-separated ids.
     */
    private void getListingSql(StringBuffer sql, int ruleMatch, SizerChildModel listing) {
        if (listing == null){
            return;
        }
        // A present model with an empty childType is skipped before any connector is written, so
        // it cannot leave a dangling and or or.
        String type = listing.getChildType();
        if (TextUtils.isEmpty(type)){
            return;
        }
        // Shared connector rule in every helper: ruleMatch 1 gives and, while 2 and 3 both give
        // or. For 3, each helper then emits the opposite test.
        if (ruleMatch == 1){
            sql.append(" and ");
        }else if(ruleMatch == 2){
            sql.append(" or ");
        }else if(ruleMatch == 3){
            sql.append(" or ");
        }
        sql.append( " ( t.project_id ");
        // For ruleMatch 3 the membership test is flipped to not in.
        if(ruleMatch  == 3){
            sql.append(" not ");
        }
        sql.append(" in (" + "'");
        // Quotes are doubled, then each comma becomes a quote-comma-quote. Ids "a,b" become
        // ('a','b' ), and "x'y" becomes ('x''y' ).
        sql.append(escapeSqlLiteral(listing.getInfo().getIds()).replace(",", "','"));
        sql.append("'" + " ) ) ");
    }

    /**
     * Adds a completion criterion. "finished" and "unfinished" test is_finish; "during" and the
     * offset types test complete_date against a range.
     */
    private void getCompletedSql(StringBuffer sql, int ruleMatch, SizerChildModel completed) {
        if (completed == null){
            return;
        }
        String type = completed.getChildType();
        if (TextUtils.isEmpty(type)){
            return;
        }
        if (ruleMatch == 1){
            sql.append(" and ");
        }else if(ruleMatch == 2){
            sql.append(" or ");
        }else if(ruleMatch == 3){
            sql.append(" or ");
        }

        // Under ruleMatch 3 the flag is inverted, so "finished" emits is_finish=0 and "unfinished"
        // emits is_finish=1.
        if(TextUtils.equals("finished",type)){
            if(ruleMatch  == 3){
                //全是未完成 => 不包含已完成
                sql.append(" t.is_finish=0 ");
            }else {
                //全是完成 => 包含已完成
                sql.append(" t.is_finish=1 ");
            }
        }else if(TextUtils.equals("unfinished",type)) {
            if(ruleMatch  == 3){
                sql.append(" t.is_finish=1 ");
            }else {
                sql.append(" t.is_finish=0 ");
            }
        }else if(TextUtils.equals("during",type)) {
            // 完成日期在 start 与 end 之间
            SizerInfoModel info = completed.getInfo();
            // In the normal form the task must be finished and its complete_date must lie within
            // [start, end]. Under ruleMatch 3 the is_finish check is left out and the bounds
            // become complete_date < start or > end, which matches dates outside the range.
            sql.append(" ( ");
            if(ruleMatch  != 3){
                sql.append(" t.is_finish=1 ");
                sql.append(" and ");
            }
            sql.append(" t.complete_date ");
            if(ruleMatch  == 3){
                sql.append(" < ");
            }else {
                sql.append(" >= ");
            }
            // Bounds are compared as text, so they depend on complete_date sharing the yyyy-MM-dd
            // prefix format. A start of "D" sorts below any "D hh:mm" value, so the first day is
            // included.
            sql.append("'");
            sql.append(escapeSqlLiteral(info.getStart()));
            sql.append("'");

            if(ruleMatch  == 3){
                sql.append(" or ");
            }else {
                sql.append(" and ");
            }

            sql.append(" t.complete_date ");
            if(ruleMatch  == 3){
                sql.append(" > ");
            }else {
                sql.append(" <= ");
            }
            sql.append("'");
            // " 23:59" is appended before escaping so that values with a time on the end day still
            // fall at or below the upper bound.
            sql.append(escapeSqlLiteral(info.getEnd()+" 23:59"));
            sql.append("'");
            sql.append(" ) ");
        }else if(TextUtils.equals("offsetDays",type) || TextUtils.equals("today",type)){
            // 以今天为基准偏移天数得到日期范围
            Calendar infiniteBeginCal = Calendar.getInstance();
            // The start defaults to today's date in yyyy-MM-dd form, taken from the same Calendar
            // instant that is shifted next.
            String startTime = new DateTime(infiniteBeginCal.getTimeInMillis()).toString("yyyy-MM-dd");
            SizerInfoModel info = completed.getInfo();
            int days = info.getDays();
            // The Calendar is moved by info.getDays(), which may be negative, to reach the other
            // end of the range.
            infiniteBeginCal.add(Calendar.DATE, days);
            String endTime = "";
            // Days of zero or more keep today as the start, with the shifted day (pattern ending
            // 23:59) as the end. With days = 3, the range runs from today to three days later.
            // Negative days swap the roles. With days = -2, the start becomes the date two days
            // back and the end becomes today plus " 23:59". Either way, start is never after end.
            if (days >= 0){
                endTime = DateUtils.getInstance().formatMillis(infiniteBeginCal.getTimeInMillis(),"yyyy-MM-dd 23:59");
            }else {
                endTime = startTime;
                startTime = DateUtils.getInstance().formatMillis(infiniteBeginCal.getTimeInMillis(),"yyyy-MM-dd");
                endTime = AppHelper.concatTwoStrings(endTime," 23:59");
            }
            sql.append(" ( ");
            if(ruleMatch  != 3){
                sql.append(" t.is_finish=1 ");
                sql.append(" and ");
            }
            sql.append(" t.complete_date  ");
            if(ruleMatch  == 3){
                sql.append(" < ");
            }else {
                sql.append(" >= ");
            }
            sql.append("'");
            // startTime and endTime are produced here from formatted dates, not user text, so they
            // are inserted without escaping.
            sql.append(startTime);
            sql.append("'");

            if(ruleMatch  == 3){
                sql.append(" or ");
            }else {
                sql.append(" and ");
            }

            sql.append(" t.complete_date ");
            if(ruleMatch  == 3){
                sql.append(" > ");
            }else {
                sql.append(" <= ");
            }
            sql.append("'");
            sql.append(endTime);
            sql.append("'");
            sql.append(" ) ");
        }
    }

    /**
     * Adds a planned-date criterion on belong_date, where an empty string means no date is set.
     */
    private void getBelongDateSql(StringBuffer sql, int ruleMatch, SizerChildModel date) {
        if (date==null){
            return;
        }
        String type = date.getChildType();
        if (TextUtils.isEmpty(type)){
            return;
        }
        if (ruleMatch == 1){
            sql.append(" and ");
        }else if(ruleMatch == 2){
            sql.append(" or ");
        }else if(ruleMatch == 3){
            sql.append(" or ");
        }
        // "hasDate" and "noDate" test only for emptiness; under ruleMatch 3 each emits the
        // opposite comparison.
        if(TextUtils.equals("hasDate",type)){
            if(ruleMatch  == 3){
                sql.append(" t.belong_date ='' ");
            }else {
                sql.append(" t.belong_date !='' ");
            }
        }else if(TextUtils.equals("noDate",type)) {
            if(ruleMatch  == 3){
                sql.append(" t.belong_date !='' ");
            }else {
                sql.append(" t.belong_date ='' ");
            }
        }else if(TextUtils.equals("during",type)) {
            // 计划日期在 start 与 end 之间
            SizerInfoModel info = date.getInfo();
            sql.append(" ( ");
            // In the normal form, undated tasks are excluded first. The empty string sorts below
            // any date, so a bare lower bound would not exclude them. Under ruleMatch 3 the guard
            // is left out, so undated tasks satisfy belong_date < start.
            if(ruleMatch  != 3){
                sql.append(" t.belong_date !='' ");
                sql.append(" and ");
            }

            sql.append(" t.belong_date ");
            if(ruleMatch  == 3){
                sql.append(" < ");
            }else {
                sql.append(" >= ");
            }
            sql.append("'");
            sql.append(escapeSqlLiteral(info.getStart()));
            sql.append("'");

            if(ruleMatch  == 3){
                sql.append(" or ");
            }else {
                sql.append(" and ");
            }

            sql.append(" t.belong_date ");
            if(ruleMatch  == 3){
                sql.append(" > ");
            }else {
                sql.append(" <= ");
            }
            sql.append("'");
            // Same end-of-day widening as for completion dates: the end date plus " 23:59" admits
            // any time on that day.
            sql.append(escapeSqlLiteral(info.getEnd()+" 23:59"));
            sql.append("'");
            sql.append(" ) ");
        }else if(TextUtils.equals("offsetDays",type) || TextUtils.equals("include_today",type)){
            // 以今天为基准偏移天数得到日期范围
            Calendar infiniteBeginCal = Calendar.getInstance();
            // Identical range derivation to getCompletedSql's offset branch, here triggered by
            // "offsetDays" or "include_today".
            String startTime = new DateTime(infiniteBeginCal.getTimeInMillis()).toString("yyyy-MM-dd");
            SizerInfoModel info = date.getInfo();
            int days = info.getDays();
            infiniteBeginCal.add(Calendar.DATE, days);
            String endTime = "";
            if (days >= 0){
                endTime = DateUtils.getInstance().formatMillis(infiniteBeginCal.getTimeInMillis(),"yyyy-MM-dd 23:59");
            }else {
                endTime = startTime;
                startTime = DateUtils.getInstance().formatMillis(infiniteBeginCal.getTimeInMillis(),"yyyy-MM-dd");
                endTime = AppHelper.concatTwoStrings(endTime," 23:59");
            }
            sql.append(" ( ");
            if(ruleMatch  != 3){
                sql.append(" t.belong_date !='' ");
                sql.append(" and ");
            }

            sql.append(" t.belong_date  ");
            if(ruleMatch  == 3){
                sql.append(" < ");
            }else {
                sql.append(" >= ");
            }
            sql.append("'");
            sql.append(startTime);
            sql.append("'");

            if(ruleMatch  == 3){
                sql.append(" or ");
            }else {
                sql.append(" and ");
            }

            sql.append(" t.belong_date ");
            if(ruleMatch  == 3){
                sql.append(" > ");
            }else {
                sql.append(" <= ");
            }
            sql.append("'");
            sql.append(endTime);
            sql.append("'");
            sql.append(" ) ");
        }
    }


    private void getLabelSql(StringBuffer sql, int ruleMatch, SizerChildModel label) {
        if (label==null){
            return;
        }
        String type = label.getChildType();
        if (TextUtils.isEmpty(type)){
            return;
        }
        if (ruleMatch == 1){
            sql.append(" and ");
        }else if(ruleMatch == 2){
            sql.append(" or ");
        }else if(ruleMatch == 3){
            sql.append(" or ");
        }
        if(TextUtils.equals("hasLabel",type)){
            sql.append(" ( ").append("t.todo_id ");
            if(ruleMatch  == 3){
                //含有标签的 不包含
                sql.append(" not ");
            }
            sql.append(" in ( select  todo_id from todo_label_ref group by todo_id)");
            sql.append(" ) ");
        }else if(TextUtils.equals("noLabel",type)) {
            // "noLabel" reuses the same subquery with the negation inverted: not in for the normal
            // form, plain in under ruleMatch 3.
            sql.append(" ( ").append("t.todo_id ");
            if(ruleMatch  != 3){
                //未设置标签的 未设置
                sql.append(" not ");
            }
            sql.append(" in ( select  todo_id from todo_label_ref group by todo_id) ");
            sql.append(" ) ");
        }else if(TextUtils.equals("labelPartMatch",type)) {
            // Matches tasks linked to at least one of the given labels, which is why the type is a
            // partial match; under ruleMatch 3 those tasks are excluded.
            sql.append(" ( ").append("t.todo_id ");
            if(ruleMatch  == 3){
                //含有标签的 不包含
                sql.append(" not ");
            }
            sql.append(" in ( select  todo_id from todo_label_ref  where label_id");
            sql.append(" in ('");
            // Escaped and quoted like the listing ids: label ids "a,b" become label_id in
            // ('a','b').
            sql.append(escapeSqlLiteral(label.getInfo().getIds()).replace(",","','"));
            sql.append("') group by todo_id ");
            sql.append(" ) ");
            sql.append(" ) ");
        }
    }


    /**
     * Doubles each single quote so the value stays inside one SQL string literal: "it's" becomes
     * "it''s". A null value is returned as null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Adds a keyword criterion that searches both the title and the remark with LIKE '%text%'.
     */
    private void getContentSql(StringBuffer sql, int ruleMatch, SizerChildModel content) {
        if (content == null){
            return;
        }
        String type = content.getChildType();
        if (TextUtils.isEmpty(type)){
            return;
        }
        if (ruleMatch == 1){
            sql.append(" and ");
        }else if(ruleMatch == 2){
            sql.append(" or ");
        }else if(ruleMatch == 3){
            sql.append(" or ");
        }

        String text = content.getInfo().getText();
        if (text != null){
            // 转义单引号，避免破坏拼接的 SQL
            text = text.replace("'", "''");
        }

        // The normal form is (title like or remark like), so a hit in either field is enough.
        // Under ruleMatch 3 it becomes (title not like and remark not like), which is the exact
        // negation: the text must appear in neither field.
        sql.append(" ( ");
        sql.append("t.title ").append(" ");
        if(ruleMatch  == 3){
            //名称包不包含
            sql.append("not ");
        }
        // Only quotes are escaped; % and _ in the text keep their LIKE wildcard meaning.
        sql.append("like ").append("'%");
        sql.append(text);
        sql.append("%' ");
        if(ruleMatch  == 3){
            sql.append("and ");
        }else {
            sql.append("or ");
        }

        sql.append(" ");
        sql.append(" t.remark ").append(" ");
        if(ruleMatch  == 3){
            //备注包不包含
            sql.append("not ");
        }
        sql.append("like ").append("'%");
        sql.append(text);
        sql.append("%' ) ");
    }

    /**
     * Adds an importance criterion on is_mark, 1 for marked and 0 for unmarked, inverted under
     * ruleMatch 3.
     */
    private void getMarkSql(StringBuffer sql, int ruleMatch, SizerChildModel mark) {
        if (mark == null){
            return;
        }
        String type = mark.getChildType();
        if (TextUtils.isEmpty(type)){
            return;
        }
        if (ruleMatch == 1){
            sql.append(" and ");
        }else if(ruleMatch == 2){
            sql.append(" or ");
        }else if(ruleMatch == 3){
            sql.append(" or ");
        }

        if(TextUtils.equals("isMark",type)){
            if(ruleMatch  == 3){
                //重要的不要
                sql.append(" t.is_mark=0 ");
            }else {
                sql.append(" t.is_mark=1 ");
            }
        }else if(TextUtils.equals("notMark",type)) {
            if(ruleMatch  == 3){
                //非重要的不要
                sql.append(" t.is_mark=1 ");
            }else {
                sql.append(" t.is_mark=0 ");
            }
        }
    }



    /**
     * Adds a location criterion where an empty location string counts as having no location.
     */
    private void getLocationSql(StringBuffer sql, int ruleMatch, SizerChildModel location) {
        if (location == null){
            return;
        }
        String type = location.getChildType();
        if (TextUtils.isEmpty(type)){
            return;
        }
        if (ruleMatch == 1){
            sql.append(" and ");
        }else if(ruleMatch == 2){
            sql.append(" or ");
        }else if(ruleMatch == 3){
            sql.append(" or ");
        }
        if(TextUtils.equals("hasLocation",type)){
            if(ruleMatch  == 3){
                sql.append(" t.location ='' ");
            }else {
                sql.append(" t.location !='' ");
            }
        }else if(TextUtils.equals("noLocation",type)) {
            if(ruleMatch  == 3){
                sql.append(" t.location !='' ");
            }else {
                sql.append(" t.location ='' ");
            }
        }
    }

    /**
     * Adds an attachment criterion. A files value that is either an empty string or the text []
     * both count as having no file.
     */
    private void getFileSql(StringBuffer sql, int ruleMatch, SizerChildModel file) {
        if (file == null){
            return;
        }
        String type = file.getChildType();
        if (TextUtils.isEmpty(type)){
            return;
        }
        if (ruleMatch == 1){
            sql.append(" and ");
        }else if(ruleMatch == 2){
            sql.append(" or ");
        }else if(ruleMatch == 3){
            sql.append(" or ");
        }
        if(TextUtils.equals("hasFile",type)){
            if(ruleMatch  == 3){
                // Under ruleMatch 3, "hasFile" emits the two empty forms joined by or without
                // brackets. This clause is itself or-joined to the others, so the missing brackets
                // do not change the result.
                sql.append(" t.files ='' or t.files ='[]' ");
            }else {
                sql.append(" t.files !='' ");
                sql.append(" and t.files !='[]' ");
            }
        }else if(TextUtils.equals("noFile",type)) {
            if(ruleMatch  == 3){
                // Under ruleMatch 3, "noFile" requires both non-empty forms. Since and binds
                // tighter than the surrounding or, no brackets are needed.
                sql.append("t.files !='' ");
                sql.append(" and t.files !='[]' ");
            }else {
                // 加括号，避免 or 打断前面的 and 条件
                sql.append("(t.files ='' or t.files ='[]')");
            }
        }
    }

    /**
     * Adds a planned-tomato criterion: a positive plan_tomato counts as having one, and zero or
     * below counts as none.
     */
    private void getTomatoSql(StringBuffer sql, int ruleMatch, SizerChildModel tomato) {
        if (tomato == null){
            return;
        }
        String type = tomato.getChildType();
        if (TextUtils.isEmpty(type)){
            return;
        }
        if (ruleMatch == 1){
            sql.append(" and ");
        }else if(ruleMatch == 2){
            sql.append(" or ");
        }else if(ruleMatch == 3){
            sql.append(" or ");
        }
        if(TextUtils.equals("hasTomato",type)){
            if(ruleMatch  == 3){
                sql.append(" t.plan_tomato <= 0 ");
            }else {
                sql.append(" t.plan_tomato > 0 ");
            }
        }else if(TextUtils.equals("noTomato",type)) {
            if(ruleMatch  == 3){
                sql.append(" t.plan_tomato > 0  ");
            }else {
                sql.append(" t.plan_tomato <= 0 ");
            }
        }
    }


    public LiveData<List<FilterListingTb>> selectFilterListingAll(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<FilterListingTb>>() {};
        return ToDoDataBase.getInstance(context).filterListingDao().selectFilterListingAll();
    }

    public FilterListingTb selectFilterListingByFilterUuid(String filterUuid){
        // Looks up one filter listing by its uuid without a database null check.
        return ToDoDataBase.getInstance(context).filterListingDao().selectFilterListingByFilterUuid(filterUuid);
    }


    public  List<String>  selectProjectUuids(){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).projectDao().selectAllProjectUuid();
    }

    public List<PullProjectModel> selectProjectByIds(List<String> uuids){
        if (ToDoDataBase.getInstance(context) == null)  return new ArrayList<>();
        return ToDoDataBase.getInstance(context).projectDao().selectProjectByIds(uuids);
    }

    public String selectOrderSettingByListingId(String listingUuid){
        // An empty string stands in for the order setting when there is no database, so the return
        // type stays a plain String.
        if (ToDoDataBase.getInstance(context) == null)  return "";
        return ToDoDataBase.getInstance(context).orderSettingDao().selectOrderSettingByListingId(listingUuid);
    }

    public LiveData<List<ListingData>> selectProjectAll(){
        if (ToDoDataBase.getInstance(context) == null)  return new LiveData<List<ListingData>>() {};
        return ToDoDataBase.getInstance(context).projectDao().selectProjectAll();
    }


    public List<TaskListModel> getWidgetTaskListByToday(){
        String todayTime = DateUtils.getInstance().getTodayDate();
        // Same today-prefix pattern as getTaskListByToday, but it goes through the DAO's widget
        // query, which may select different rows or columns.
        return ToDoDataBase.getInstance(context).todoDao().getWidgetTaskListByToday(todayTime+"%");
    }


}
