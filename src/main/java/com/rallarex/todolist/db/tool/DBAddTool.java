package com.rallarex.todolist.db.tool;

import app.presenter.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.entity.ActionEntity;
import com.rallarex.todolist.db.entity.ClockInLogTb;
import com.rallarex.todolist.db.entity.ClockInSituationTb;
import com.rallarex.todolist.db.entity.ClockInTb;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.db.entity.ProjectEntity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.model.JPushModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.params.AiListingParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.params.UpdateTaskParams;
import com.tencent.mmkv.MMKV;

import app.helper.ActivityStack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DBAddTool {

    private Context context;

    public DBAddTool(Context context) {
        this.context = context;
    }

    /**
     * Leaves context unset. It suits the clock-in methods, which never read the field.
     */
    public DBAddTool() {

    }

    /**
     * 添加任务
     * @param todoTitle                     任务标题
     * @param todoId                        任务id
     * @param listingId                     项目id
     * @param noticeTime                    提醒时间
     * @param recurrenceRule                周期规则
     */
    public void addTask(String todoTitle, String todoId, String listingId, String noticeTime, String recurrenceRule) {
        //生成事件对象存入
        List<TodoLabelEntity> labelList = new ArrayList<>();
        // Passes an empty, non-null label list, so the label insert in addTaskEvent still runs but
        // stores nothing.
        addTask(todoTitle,todoId,listingId,noticeTime,recurrenceRule,labelList);

    }

    /**
     * Builds a fresh top-level task with every flag at 0 and every optional text at "". Create and
     * update times are not set here; addTaskEvent stamps them just before the insert.
     */
    public void addTask(String todoTitle, String todoId, String listingId, String noticeTime, String recurrenceRule,List<TodoLabelEntity> labelList) {
        //生成事件对象存入
        TodoEntity todoEntity = new TodoEntity();
        todoEntity.setTodoId(todoId);
        todoEntity.setTodoTitle(todoTitle);
        todoEntity.setListingId(listingId);
        todoEntity.setIsFinish(0);
        todoEntity.setCompleteDate("");
        todoEntity.setIsEntrust(0);
        todoEntity.setIsPhone(0);

        todoEntity.setParentId("");
        todoEntity.setRemark("");
        todoEntity.setFiles("");
        todoEntity.setNoticeTime("");
        // Seconds are appended only to a non-empty value, so an input ending in "09:30" is stored
        // as "09:30:00". A null or empty input keeps the "" set just above.
        if (!TextUtils.isEmpty(noticeTime)) {
            todoEntity.setNoticeTime(noticeTime+":00");
        }
        // belong date takes the raw input without the appended seconds, and it is null when
        // noticeTime is null.
        todoEntity.setBelongDate(noticeTime);
        todoEntity.setIsMark(0);
        todoEntity.setRecurrenceRule(recurrenceRule);
        todoEntity.setRecurrenceEndDate("");
        todoEntity.setLocation("");
        todoEntity.setStructuredLocation("");

        todoEntity.setIsSkipWeekend(0);
        todoEntity.setIsSkipHoliday(0);
        todoEntity.setAtUids("");
        // The empty child list and the empty companyUids keep isEntrust at 0. All storing,
        // scheduling and uploading happens on the worker thread that addTaskOnThread starts.
        addTaskOnThread(todoEntity,new ArrayList<>(),labelList,"");
    }

    /**
     * 添加任务
     */
    public void addTaskOnThread(TodoEntity todoTb, List<TodoEntity> todoTbList, List<TodoLabelEntity> todoLabelTbList,String companyUids) {
        // Fire-and-forget: the caller gets no signal when the insert or the upload finishes, and
        // an exception on this thread does not reach the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                addTaskEventAndUpload(todoTb,todoTbList,todoLabelTbList,companyUids);
            }
        }).start();
    }

    /**
     * 添加任务
     */
    public void addTask(TodoEntity todoTb, List<TodoEntity> todoTbList, List<TodoLabelEntity> todoLabelTbList, String companyUids) {
        // Does the same work as addTaskOnThread, but the database writes and the network post run
        // on the caller's thread before this method returns.
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        addTaskEventAndUpload(todoTb,todoTbList,todoLabelTbList,companyUids);
    }

    /**
     * 添加任务
     */
    private void addTaskEventAndUpload(TodoEntity todoTb, List<TodoEntity> todoTbList, List<TodoLabelEntity> todoLabelTbList,String companyUids) {

        // Must run before the params are filled. addTaskEvent stamps createTime and may set
        // isEntrust to 1, and both values are read back into the upload below.
        addTaskEvent(todoTb,todoTbList,todoLabelTbList,companyUids);

        //添加上传数据
        String child="";
        List<TaskParams> taskParams = new ArrayList<>();
        // With a null or empty child list, child stays "". Otherwise every child contributes its
        // id, title and finish flag.
        if (todoTbList!=null&&todoTbList.size()>0){
            //多任务数据
            for (int i=0;i<todoTbList.size();i++){
                TaskParams params = new TaskParams();
                params.uuid = todoTbList.get(i).getTodoId();
                params.title = todoTbList.get(i).getTodoTitle();
                // The numeric flag is sent as text, so 0 becomes "0".
                params.is_finish = ""+todoTbList.get(i).getIsFinish();
                taskParams.add(params);
            }
           // child is a JSON array held as a string inside the outer JSON body, so the server
           // receives it encoded twice.
           child = new Gson().toJson(taskParams);
        }

        String labelParams="";
        List<TaskParams> labelTaskParams = new ArrayList<>();
        if (todoLabelTbList!=null&&todoLabelTbList.size()>0){
            //标签数据
            for (int i=0;i<todoLabelTbList.size();i++){
                TaskParams labelTaskParam = new TaskParams();
                // Only the label id is carried, in the uuid field. The other TaskParams fields
                // stay unset, and Gson leaves unset fields out of the output.
                labelTaskParam.uuid = todoLabelTbList.get(i).getLabelId();
                labelTaskParams.add(labelTaskParam);
            }
            labelParams=new Gson().toJson(labelTaskParams);
        }

        // The main task's row is mirrored field by field. Integer flags become strings by
        // concatenation with "".
        TaskParams params = new TaskParams();
        params.uuid = todoTb.getTodoId();
        params.title = todoTb.getTodoTitle();
        params.remark = todoTb.getRemark();
        params.p_uuid = todoTb.getParentId();
        params.project_uuid = todoTb.getListingId();
        params.belong_date = todoTb.getBelongDate();
        params.structured_location = todoTb.getStructuredLocation();
        params.location = todoTb.getLocation();
        params.notice_time = todoTb.getNoticeTime();
        params.is_finish = ""+todoTb.getIsFinish();
        params.is_mark = ""+todoTb.getIsMark();
        params.files = todoTb.getFiles();
        params.child = child;
        params.labels = labelParams;
        // Marks the commit as a creation. The same parameter shape is used for other operation
        // types elsewhere.
        params.op_type = "add";
        params.is_phone = ""+todoTb.getIsPhone();
        params.create_time = todoTb.getCreateTime();
        params.recurrence_rule = todoTb.getRecurrenceRule();
        params.recurrence_end_date = todoTb.getRecurrenceEndDate();
        params.is_skip_holiday = ""+todoTb.getIsSkipHoliday();
        params.is_skip_weekend = ""+todoTb.getIsSkipWeekend();
        params.company_uids = companyUids;
        params.at_uids = todoTb.getAtUids();
        params.is_entrust = ""+todoTb.getIsEntrust();
        params.recurrence_next_type = ""+todoTb.getRecurrence_next_type();
        String url="https://todo.service.example/index.php/todo/commit";
        String bodyContent =new Gson().toJson(params);
        // The result of the post is not checked here. The local insert has already happened, so
        // the row exists locally whether or not the upload succeeds.
        ActivityStack.postJson(url,bodyContent);

    }
    /**
     * 添加任务
     */
    private void addTaskEvent(TodoEntity todoTb, List<TodoEntity> todoTbList, List<TodoLabelEntity> todoLabelTbList,String companyUids) {

        // The two timestamps come from separate clock reads, so they can differ by one second when
        // the calls straddle a second boundary.
        todoTb.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        todoTb.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        // Any non-empty companyUids marks the task as entrusted and overrides the 0 that the
        // string-based addTask set earlier.
        if (!TextUtils.isEmpty(companyUids)){
            todoTb.setIsEntrust(1);
        }
        // The parent is inserted first, then the child tasks and the label links. A null list
        // skips its insert, while an empty list is passed to the DAO as is.
        ToDoDataBase.getInstance(context).todoDao().insert(todoTb);
        if (todoTbList != null) {
            ToDoDataBase.getInstance(context).todoDao().insert(todoTbList);
        }
        if (todoLabelTbList != null) {
            ToDoDataBase.getInstance(context).todoLabelDao().insert(todoLabelTbList);
        }
        String uuid = todoTb.getTodoId();
        AppUtils.scheduleTodoNotice(todoTb);

        //是否显示添加后提醒框
        boolean saveUserNoticeDialogIsShow = MMKV.mmkvWithID("UsedDialog").getBoolean("saveUserNoticeDialogIsShow", false);
        if (!saveUserNoticeDialogIsShow) {
            if (!TextUtils.isEmpty(todoTb.getNoticeTime())){
                //设置已经提醒
                MMKV.mmkvWithID("UsedDialog").encode("saveUserNoticeDialogIsShow", true);
                LiveEventBus.get("firstAddNotice").post("refresh");
            }
        }
    }

    /**
     * 添加任务类型
     */
    public void addTaskLabel(TodoLabelEntity ... todoLabelEntity) {
        // Takes a varargs array and passes it to the DAO as is. The insert runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                ToDoDataBase.getInstance(context).todoLabelDao().insert(todoLabelEntity);
            }
        }).start();
    }

    /**
     * 添加任务类型
     */
    public void addTaskLabel(List<TodoLabelEntity> todoLabelEntityList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                ToDoDataBase.getInstance(context).todoLabelDao().insert(todoLabelEntityList);
            }
        }).start();
    }

    /**
     * 添加任务标签
     * @param todoId
     * @param labelId
     */
    public void addTaskLabel(String todoId,String labelId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                //生成任务类型关联表
                String uuid="" + UUID.randomUUID();
                // The link row carries only the task id and the label id.
                TodoLabelEntity todoLabelTb = new TodoLabelEntity();
                todoLabelTb.setLabelId(labelId);
                todoLabelTb.setTodoId(todoId);
                ToDoDataBase.getInstance(context).todoLabelDao().insert(todoLabelTb);
            }
        }).start();
    }

    /**
     * 添加拉取任务
     */
    public void addPullTask(List<PullTaskModel> todos) {
        // Defaults to edit mode, so the existing children and label links of every pulled task are
        // cleared before they are re-inserted.
        addPullTask(todos, true);
    }

    /**
     * 添加拉取任务
     */
    public void addPullTask(List<PullTaskModel> todos, boolean isEdit) {
        // Runs the whole pull merge on a new thread. addPullTaskNoThread does the same work on the
        // caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                addPullTaskNoThread(todos, isEdit);
            }
        }).start();
    }

    /**
     * 添加拉取任务
     */
    public void addPullTaskNoThread(List<PullTaskModel> todos, boolean isEdit) {
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        System.out.println("i-------wwwww");
        // All parent rows go in one batch before the loop. Each task's children and labels are
        // then handled one at a time.
        ToDoDataBase.getInstance(context).todoDao().insertPull(todos);
        //clear child data
        for (int i = 0; i < todos.size(); i++) {
            System.out.println("i-------"+i);
            PullTaskModel pullTaskModel = todos.get(i);
            // A null entry in the list is skipped, so it gets no child, label or notification
            // processing.
            if (pullTaskModel != null) {
                String taskId = pullTaskModel.getUuid();
                // The deletes must come before the inserts below. Otherwise the freshly pulled
                // children and links would be removed too. The result replaces the local set
                // instead of merging with it.
                if (isEdit) {
                    ToDoDataBase.getInstance(context).todoDao().deleteChildTaskByTaskId(taskId);
                    //clear label data
                    ToDoDataBase.getInstance(context).todoLabelDao().deleteTodoLabelByTaskId(taskId);
                }
                // Children and labels from the payload are inserted only when present. In non-edit
                // mode they are added next to whatever rows already exist.
                if (pullTaskModel.getChild() != null) {
                    ToDoDataBase.getInstance(context).todoDao().insertPull(pullTaskModel.getChild());
                }
                if (pullTaskModel.getLabels() != null) {
                    ToDoDataBase.getInstance(context).todoLabelDao().insertPull(pullTaskModel.getLabels());
                }
                String time = pullTaskModel.getNotice_time();
                // A missing or empty notice time cancels any earlier reminder for this task, keyed
                // by its uuid and create time.
                if (pullTaskModel.getNotice_time() == null || "".equals(pullTaskModel.getNotice_time())) {
                    AppUtils.cancelTaskNotification(pullTaskModel.getUuid(), pullTaskModel.getCreate_time());
                } else {
                    // A finished task (is_finish 1) loses its reminder even when it still has a
                    // notice time.
                    if (pullTaskModel.getIs_finish() == 1) {
                        //finish task , cancel notifacate
                        AppUtils.cancelTaskNotification(pullTaskModel.getUuid(), pullTaskModel.getCreate_time());
                    } else {
                        //add task notifacate
                        String noticeTaskId = pullTaskModel.getUuid();
                        String createTime = pullTaskModel.getCreate_time();
                        String taskName = pullTaskModel.getTitle();
                        String description = pullTaskModel.getRemark();
                        String taskTime = pullTaskModel.getNotice_time();
                        // Only a notice time at or after the current moment is scheduled. A past
                        // time gets no new notification, and no cancel is issued for it either.
                        if (DateUtils.parseDateTime(taskTime) >= System.currentTimeMillis()) {
                            //local notice begin
                            cn.jpush.android.data.JPushLocalNotification simpleLocalNotification = new cn.jpush.android.data.JPushLocalNotification();

                            // The id string is "12", then the digits that
                            // CommonUtils.extractDigits takes from the task id, then the parsed
                            // create time as a decimal number. Digits "345" and a time of 1000
                            // give "123451000". A result longer than 18 characters keeps only its
                            // last 18.
                            StringBuilder sb = new StringBuilder();
                            sb.append("1");
                            sb.append("2");
                            sb.append(CommonUtils.extractDigits(noticeTaskId));
                            String hashStr = "" + DateUtils.parseDateTime(createTime);
                            sb.append(hashStr);
                            String id = sb.toString();
                            if (id.length() > 18) {
                                id = id.substring(id.length() - 18);
                            }

                            //设置通知提醒ID,其类型为int，尽量保证其唯一性。[如果ID设置相同，后面通知会覆盖前面通知]
                            simpleLocalNotification.setNotificationId(AppUtils.toNotificationId(id));
                            simpleLocalNotification.setTitle(taskName);//设置通知标题
                            simpleLocalNotification.setContent(description);//设置通知内容
                            // Only an exactly empty description becomes three spaces. A null
                            // description is passed through unchanged.
                            if ("".equals(description)) {
                                simpleLocalNotification.setContent("   ");
                            } else {
                                simpleLocalNotification.setContent(description);//设置通知内容
                            }
                            // The extras carry the action "localNotice" and the task id as a
                            // Gson-serialized string, so whatever handles the notification can
                            // locate the task.
                            JPushModel extrasModel = new JPushModel();
                            extrasModel.setAction("localNotice");
                            extrasModel.setTaskId(noticeTaskId);
                            simpleLocalNotification.setExtras(new Gson().toJson(extrasModel));//设置附加字段,用户自定义
                            // The notification fires at the parsed notice time, the same value
                            // that passed the future-time check above.
                            simpleLocalNotification.setBroadcastTime(DateUtils.parseDateTime(taskTime));
                            // Uses the application-wide context rather than the context field, so
                            // this call still has a context when the instance was built without
                            // one.
                            JPushInterface.addLocalNotification(MyApplication.appContext, simpleLocalNotification);
                            //local notice end
                        }
                    }
                }
            }
        }
    }

    /**
     * 添加拉取类型
     */
    public void addPullLabels(List<PullLabelModel> pullLabelModels) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                // Runs addPullLabelsNoThread on a new thread.
                addPullLabelsNoThread(pullLabelModels);
            }
        }).start();
    }

    /**
     * 添加拉取类型
     */
    public void addPullLabelsNoThread(List<PullLabelModel> pullLabelModels) {
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        // Pulled labels go through insertSysLabel, the same DAO call that addSysLabel uses.
        ToDoDataBase.getInstance(context).labelDao().insertSysLabel(pullLabelModels);
    }

    /**
     * 添加拉取项目
     */
    public void addPullProjects(List<PullProjectModel> listPullProject) {
        //添加到数据库
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                // Runs addPullProjectsNoThread on a new thread. Pulled projects are stored as
                // received and are not synced back.
                addPullProjectsNoThread(listPullProject);
            }
        }).start();
    }

    /**
     * 添加拉取项目
     */
    public void addPullProjectsNoThread(List<PullProjectModel> listPullProject) {
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        ToDoDataBase.getInstance(context).projectDao().insert(listPullProject);
    }

    /**
     * 添加拉取排序
     */
    public void addPullOrderSetting(List<PullOrderSettingModel> orderSettingModelList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                addPullOrderSettingNoThread(orderSettingModelList);
            }
        }).start();
    }

    /**
     * 添加拉取排序
     */
    public void addPullOrderSettingNoThread(List<PullOrderSettingModel> orderSettingModelList) {
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        // Pulled order settings use the DAO's insertpull method, not the insert used by
        // addOrderSetting.
        ToDoDataBase.getInstance(context).orderSettingDao().insertpull(orderSettingModelList);
    }

    /**
     * 添加拉取打卡
     */
    public void addPullClockInNoThread(List<ClockInTb> clockInTbList) {
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        // Stores pulled clock-in rows on the caller's thread with no upload. The three clock-in
        // pull methods and the filter pull method follow the same pattern.
        ToDoDataBase.getInstance(context).clockInDao().insert(clockInTbList);
    }

    /**
     * 添加拉取打卡记录
     */
    public void addPullClockInLogNoThread(List<ClockInLogTb> clockInLogTbList) {
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        ToDoDataBase.getInstance(context).clockInLogDao().insert(clockInLogTbList);
    }

    /**
     * 添加拉取打卡情况
     */
    public void addPullClockInSituationNoThread(List<ClockInSituationTb> clockInSituationTbList) {
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        ToDoDataBase.getInstance(context).clockInSituationDao().insert(clockInSituationTbList);
    }

    /**
     * 添加拉取过滤清单
     */
    public void addPullFilterNoThread(List<FilterListingTb> filterListingTbList) {
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        ToDoDataBase.getInstance(context).filterListingDao().insert(filterListingTbList);
    }

    /**
     * 创建项目
     */
    public String addProject(String projectName) {
        //生成项目对象存入
        String projectId = "" + UUID.randomUUID();
        // The id is generated before the thread starts, so it is returned at once while the insert
        // may still be pending. A caller that queries with it right away may not find the row yet.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                //生成项目对象存入
                ProjectEntity entity = new ProjectEntity();
                entity.setProjectName(projectName);
                entity.setProjectId(projectId);
                // Projects and folders are stored with type 1, listings and the inbox with type 2.
                entity.setType(1);
                entity.setIsSys(0);
                entity.setIsShared(0);
                entity.setIsComPany(0);
                entity.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                entity.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                ToDoDataBase.getInstance(context).projectDao().insert(entity);
                // The sync is posted only after the local insert, with "add" as the operation.
                ActivityStack.syncProject(entity, "add");
            }
        }).start();
        return projectId;
    }

    /**
     * 创建文件夹
     */
    public void createFolder(String folderId, String folderName, String pFolderId) {
        // Unlike addProject, the id comes from the caller and nothing is returned. pFolderId
        // becomes the parent, which lets folders nest.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                //生成项目对象存入
                ProjectEntity entity = new ProjectEntity();
                entity.setProjectId(folderId);
                entity.setProjectName(folderName);
                entity.setParentId(pFolderId);
                entity.setType(1);
                entity.setIsSys(0);
                entity.setIsShared(0);
                entity.setIsComPany(0);
                entity.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                entity.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                ToDoDataBase.getInstance(context).projectDao().insert(entity);
                ActivityStack.syncProject(entity, "add");
            }
        }).start();
    }

    /**
     * 新建清单
     */
    public String addListing(String projectName, String projectIcon, String folderId, String reviewFreq, String lastReviewTime, String nextReviewTime) {
        //生成列表对象存入
        String listtingId = "" + UUID.randomUUID();
        // As in addProject, the returned id exists before the row is written on the worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                //生成列表对象存入
                ProjectEntity entity = new ProjectEntity();
                entity.setProjectName(projectName);
                entity.setListingIcon(projectIcon);
                entity.setProjectId(listtingId);
                entity.setParentId(folderId);
                entity.setType(2);
                entity.setIsSys(0);
                entity.setIsShared(0);
                entity.setIsComPany(0);
                entity.setReviewFreq(reviewFreq);
                entity.setLastReviewDate(lastReviewTime);
                entity.setNextReviewDate(nextReviewTime);
                entity.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                entity.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                ToDoDataBase.getInstance(context).projectDao().insert(entity);
                // Runs on the same worker thread right after the listing insert, so each new
                // listing gets an order-setting row with an empty orderBy before it is synced.
                addOrderSetting(listtingId, "");
                ActivityStack.syncProject(entity, "add");
            }
        }).start();
        return listtingId;
    }

    /**
     * 创建标签
     */
    public void addLabel(String labelName, String location, String structuredLocation, String labelPid) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                //生成类型对象存入
                LabelEntity entity = new LabelEntity();
                // The label id is generated inside the thread and never returned, so the caller
                // cannot learn the new label's id from this method.
                entity.setLabelId(CommonUtils.generateUuid());
                entity.setLabelName(labelName);
                entity.setLocation(location);
                entity.setPId(labelPid);
                entity.setStructuredLocation(structuredLocation);
                entity.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                entity.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                ToDoDataBase.getInstance(context).labelDao().insert(entity);
                ActivityStack.syncLabel(entity,"add",false);
            }
        }).start();
    }

    /**
     * 创建排序
     */
    public void addOrderSetting(String listingId, String orderBy) {
        OrderSettingEntity entity = new OrderSettingEntity();
        entity.setListingId(listingId);
        entity.setOrderBy(orderBy);
        ToDoDataBase.getInstance(context).orderSettingDao().insert(entity);
    }

    /**
     * 添加首页排序
     */
    public void addHomeOrderSetting(String orderBy) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                //生成项目对象存入
                OrderSettingEntity entity = new OrderSettingEntity();
                // The fixed listing key "shouye" identifies the home ordering row instead of a
                // real listing id.
                entity.setListingId("shouye");
                entity.setOrderBy(orderBy);
                ToDoDataBase.getInstance(context).orderSettingDao().insert(entity);
            }
        }).start();
    }

    /**
     * 添加收件箱
     */
    public void addInBoxListing(String listingId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                //生成项目对象存入
                ProjectEntity entity = new ProjectEntity();
                // The inbox is the only listing created here with isSys 1. It is stored under the
                // caller's id, isComPany is not set, and no sync call follows the insert.
                entity.setProjectName("收件箱");
                entity.setProjectId(listingId);
                entity.setType(2);
                entity.setIsSys(1);
                entity.setIsShared(0);
                entity.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                entity.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
                ToDoDataBase.getInstance(context).projectDao().insert(entity);
            }
        }).start();
    }

    /**
     * 添加子任务
     */
    public void addChildTask(TodoEntity ... todoEntity) {
        // Inserts already-built child tasks as they are. Parent ids and timestamps must be set by
        // the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                ToDoDataBase.getInstance(context).todoDao().insert(todoEntity);
            }
        }).start();
    }

    /**
     * 添加子任务
     */
    public void addChildTask(List<TodoEntity> todoEntityList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                ToDoDataBase.getInstance(context).todoDao().insert(todoEntityList);
            }
        }).start();
    }

    /**
     * 添加打卡
     */
    public void addClockIn(ClockInTb todoEntity) {
        // Uses the no-argument accessor and runs on the caller's thread. The insert happens before
        // the sync, so the local row exists even if the sync fails.
        if (ToDoDataBase.getInstance() == null) {
            return;
        }
        ToDoDataBase.getInstance().clockInDao().insert(todoEntity);
        ActivityStack.syncClockIn(todoEntity, "add");
    }

    /**
     * 添加打卡记录
     */
    public void addClockInLog(ClockInLogTb todoEntity) {
        if (ToDoDataBase.getInstance() == null) {
            return;
        }
        // Stores the log row, then syncs it with "1" as the operation argument.
        ToDoDataBase.getInstance().clockInLogDao().insert(todoEntity);
        ActivityStack.syncClockInLog(todoEntity, "1");
    }

    /**
     * 添加打卡情况
     */
    public void addClockInSituation(ClockInSituationTb todoEntity) {
        if (ToDoDataBase.getInstance() == null) {
            return;
        }
        // Same pattern as addClockIn: local insert first, then a sync with "add".
        ToDoDataBase.getInstance().clockInSituationDao().insert(todoEntity);
        ActivityStack.syncClockInSituation(todoEntity, "add");
    }

    /**
     * 添加清单副本
     */
    public void addCopyListting(String listingId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                String nameOld = "";
                //生成列表对象存入
                //copy project
                ProjectEntity projectEntity = ToDoDataBase.getInstance(context).projectDao().selectCopyProjectByListingId(listingId);
                String newListingId = CommonUtils.generateUuid();
                String listingNewName = projectEntity.getProjectName() + "-副本";
                projectEntity.setProjectId(newListingId);
                projectEntity.setProjectName(listingNewName);
                List<TodoEntity> todoTaskList = new ArrayList<>();
                List<TodoLabelEntity> listLabel = new ArrayList<>();
                //copy task
                List<TodoEntity> taskList = ToDoDataBase.getInstance(context).todoDao().selectCopyTaskByListing(listingId);
                List<TodoEntity> childTaskList = ToDoDataBase.getInstance(context).todoDao().selectCopyChildTaskByListing(listingId);
                List<TodoLabelEntity> labelList = ToDoDataBase.getInstance(context).todoLabelDao().selectCopyTodoLabel(listingId);
                //change task list
                for (int i = 0; i < taskList.size(); i++) {
                    nameOld = taskList.get(i).getTodoId();
                    String newId = CommonUtils.generateUuid();
                    taskList.get(i).setTodoId(newId);
                    taskList.get(i).setListingId(newListingId);
                    taskList.get(i).setIsFinish(0);
                    taskList.get(i).setCompleteDate("");
                    todoTaskList.add(taskList.get(i));
                    taskList.remove(i);
                    i--;

                    //replace child task
                    for (int j = 0; j < childTaskList.size(); j++) {
                        if (nameOld.equals(childTaskList.get(j).getParentId())) {
                            childTaskList.get(j).setTodoId(CommonUtils.generateUuid());
                            childTaskList.get(j).setParentId(newId);
                            childTaskList.get(j).setIsFinish(0);
                            childTaskList.get(j).setCompleteDate("");
                            todoTaskList.add(childTaskList.get(j));
                            childTaskList.remove(j);
                            j--;
                        }
                    }
                    //replace label
                    for (int k = 0; k < labelList.size(); k++) {
                        if (nameOld.equals(labelList.get(k).getTodoId())) {
                            labelList.get(k).setTodoId(newId);
                            listLabel.add(labelList.get(k));
                            labelList.remove(k);
                            k--;
                        }
                    }
                }
                // The project, the tasks with their children, and the label links are written in
                // that order. The copy stays local because no sync or upload call follows.
                ToDoDataBase.getInstance(context).projectDao().insert(projectEntity);
                ToDoDataBase.getInstance(context).todoDao().insert(todoTaskList);
                ToDoDataBase.getInstance(context).todoLabelDao().insert(listLabel);
            }
        }).start();
    }

    /**
     * 添加任务复制 多任务
     */
    public void addTaskByCopyMulti(List<TodoEntity> todoEntities) {
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        // Gathers every entity's attached label links into one list, so a single batch insert
        // covers them all and an empty result skips that insert.
        List<TodoLabelEntity> insertList = new ArrayList<>();
        for (int i=0;i<todoEntities.size();i++){
            if (todoEntities.get(i).getLabelList()!=null&&todoEntities.get(i).getLabelList().size()>0){
                insertList.addAll(todoEntities.get(i).getLabelList());
            }
        }
        ToDoDataBase.getInstance(context).todoDao().insert(todoEntities);
        if (insertList.size()>0) {
            ToDoDataBase.getInstance(context).todoLabelDao().insert(insertList);
        }

        //post to server

        List<TaskParams> taskParamsList = new ArrayList<>();
        for (int i=0;i<todoEntities.size();i++){
            // Each task is converted by ActivityStack.toTaskParams with null as the second
            // argument and the entity's own label list.
            TaskParams taskParams = ActivityStack.toTaskParams(todoEntities.get(i), null, todoEntities.get(i).getLabelList());
            taskParamsList.add(taskParams);
        }
        UpdateTaskParams updateTaskParams = new UpdateTaskParams();
        // The task array is serialized to a string and then wrapped in UpdateTaskParams, so the
        // body holds JSON inside JSON.
        String todos = new Gson().toJson(taskParamsList);
        updateTaskParams.todos = todos;
        String url="https://todo.service.example/index.php/todo/commit_recurrence_new";
        String bodyContent =new Gson().toJson(updateTaskParams);
        ActivityStack.postJson(url,bodyContent);

    }

    /**
     * 复制任务
     * @param context
     * @param todoId
     */

    public void copyTask(Context context, String todoId) {
        // Uses the context parameter, which shadows the field, for every database lookup in this
        // method.
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        TodoEntity todoTb = ToDoDataBase.getInstance(context).todoDao().selectTaskById(todoId);
        List<TodoEntity> childTaskList = ToDoDataBase.getInstance(context).todoDao().seletChildTaskListByTaskId(todoId);
        List<TodoLabelEntity> todoLabelTbList = ToDoDataBase.getInstance(context).todoLabelDao().selectTodoLabelRefByTaskId(todoId);

        String newTodoId = CommonUtils.generateUuid();
        // A title that already contains the marker is left alone, so copying a copy does not stack
        // prefixes.
        if (!todoTb.getTodoTitle().contains("副本")) {
            todoTb.setTodoTitle("【副本】" + todoTb.getTodoTitle());
        }
        todoTb.setTodoId(newTodoId);
        todoTb.setIsFinish(0);
        todoTb.setCompleteDate("");
        // Children get new ids and the new parent, but their finish flags are kept. Only the main
        // task is reset to unfinished.
        for (int i = 0; i < childTaskList.size(); i++) {
            childTaskList.get(i).setTodoId(CommonUtils.generateUuid());
            childTaskList.get(i).setParentId(newTodoId);
        }
        for (int i = 0; i < todoLabelTbList.size(); i++) {
            todoLabelTbList.get(i).setTodoId(newTodoId);
        }
        // The task's own at-uids are passed on as companyUids. When they are non-empty,
        // addTaskEvent marks the copy as entrusted. Null becomes "" so that it does not.
        String uids = todoTb.getAtUids();
        if (uids==null){
            uids = "";
        }
        //to local and upload
        addTaskEventAndUpload(todoTb,childTaskList,todoLabelTbList,uids);

    }

    /**
     * 导入Ai
     */
    public void addAiListingData(PullProjectModel projectEntity, List<TodoEntity> todoEntities) {

        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        // The project and its tasks are stored locally before the upload. No label links are
        // written.
        ToDoDataBase.getInstance(context).projectDao().insert(projectEntity);
        ToDoDataBase.getInstance(context).todoDao().insert(todoEntities);

        //upload
        Gson gson = new Gson();
        AiListingParams aiListingParams = new AiListingParams();
        // The project is serialized into a string field, and the tasks likewise below, so the
        // request body nests JSON strings in JSON.
        String project = gson.toJson(projectEntity);
        aiListingParams.project = project;

        List<TaskParams> taskParamsList = new ArrayList<>();
        for (int i=0;i<todoEntities.size();i++){
            // Passes null for both extra arguments, so no label data goes with the imported tasks.
            TaskParams taskParams = ActivityStack.toTaskParams(todoEntities.get(i), null, null);
            taskParamsList.add(taskParams);
        }
        String todos = gson.toJson(taskParamsList);
        aiListingParams.todos = todos;

        String requestJson = gson.toJson(aiListingParams);
        String url="https://todo.service.example/index.php/gpt/commit_data";
        ActivityStack.postJson(url,requestJson);

    }

    /**
     * 添加过滤
     */
    public void addFilterListing(FilterListingTb filterListingTb) {

        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        // The two timestamps come from separate calls, so create and update time can differ by a
        // second at a boundary.
        filterListingTb.setCreate_time(DateUtils.getInstance().getCurrentDateTime());
        filterListingTb.setUpdate_time(DateUtils.getInstance().getCurrentDateTime());
        ToDoDataBase.getInstance(context).filterListingDao().insert(filterListingTb);
        // The sync is posted after the local insert, with "add" as the operation.
        ActivityStack.syncFilterListing(filterListingTb, "add");

    }

    /**
     * 添加系统标记
     */
    public void addSysLabel(List<PullLabelModel> pullLabelModelList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context)==null){
                    return;
                }
                // A null list is skipped quietly. Otherwise the labels go through insertSysLabel
                // on a worker thread.
                if (pullLabelModelList != null) {
                    ToDoDataBase.getInstance(context).labelDao().insertSysLabel(pullLabelModelList);
                }
            }
        }).start();
    }

    /**
     * 添加操作历史
     */
    public void addAction(ActionEntity entity) {

        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        // Stores the history entry on the caller's thread, then syncs it with "add".
        ToDoDataBase.getInstance(context).actionDao().insert(entity);
        ActivityStack.syncAction(entity,"add");

    }

    /**
     * 添加操作历史
     */
    public void addPullActionNoThread(List<ActionEntity> entities) {
        if (ToDoDataBase.getInstance(context)==null){
            return;
        }
        // Pulled history entries are stored locally only, with no sync call, unlike addAction.
        ToDoDataBase.getInstance(context).actionDao().insert(entities);
    }

}
