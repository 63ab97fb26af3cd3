package com.rallarex.todolist.db.tool;

import app.presenter.AppUtils;
import app.util.ThreadPools;
import app.util.DateUtils;
import app.ui.widget.AppHelper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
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
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.params.ClockInParams;
import com.rallarex.todolist.params.FilterParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.params.UpdateTaskParams;
import com.rallarex.todolist.params.UploadLabelParams;
import com.rallarex.todolist.params.UploadProjectParams;
import com.tencent.mmkv.MMKV;

import app.helper.ActivityStack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 数据库统一更新服务类
 */
public class DBUpdateTool {
    private Context context;

    /**
     * Use this constructor for any method that reaches the database through getInstance(context).
     */
    public DBUpdateTool(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null; only the clock-in methods never read it.
     */
    public DBUpdateTool() {
    }

    /**
     * 更新数据库，任务单
     */
    public void updateTask(TodoEntity todoEntity) {
        // Writes the whole entity on a fresh thread; nothing is sent to the server here, unlike
        // most other updates in this class.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // A task with no belong date may not repeat, so its rule and end date are blanked
                // before the write; e.g. an entity with a daily rule but an empty belong date is
                // stored with no rule.
                if (todoEntity != null && TextUtils.isEmpty(todoEntity.getBelongDate())) {//没有归属时间的不能设置重复
                    todoEntity.setRecurrenceRule("");
                    todoEntity.setRecurrenceEndDate("");
                }
                ToDoDataBase.getInstance(context).todoDao().updateTask(todoEntity);
            }
        }).start();
    }

    /**
     * 更新任务所属清单
     */
    public void updateTaskBelongListing(TodoEntity todoEntity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // Only the task id and listing id are read from the entity, so the caller must
                // have set the new listing id on it already.
                ToDoDataBase.getInstance(context).todoDao().updateTaskBelongListing(todoEntity.getTodoId(), todoEntity.getListingId());
            }
        }).start();
    }

    /**
     * 更新任务是否完成
     */
    public void updateTaskFinish(String taskId, int isFinish, TodoEntity todoEntity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // The local row and the server get different encodings of "not finished": isFinish
                // 0 is stored as 0 with an empty complete date, while the server receives "2". Any
                // other value is stored and sent as is, with the current time in yyyy-MM-dd
                // HH:mm:ss as the complete date.
                int finish = isFinish;
                String completeDate = "";
                if (finish == 0) {
                    finish = 2;
                    completeDate = "";
                } else {
                    DateTime currentDateTime = new DateTime();
                    completeDate = currentDateTime.toString("yyyy-MM-dd HH:mm:ss");
                }
                // Passes the original isFinish, not the remapped finish value, so the database
                // never sees 2 from this path.
                ToDoDataBase.getInstance(context).todoDao().updateTaskFinish(taskId, completeDate, isFinish);
                TaskParams taskParams = new TaskParams();
                taskParams.uuid = taskId;
                taskParams.is_finish = AppHelper.concatIntString(finish, "");
                String json = new Gson().toJson(taskParams);
                ActivityStack.postJson("https://api.todo.example/index.php/todo/commit_finish", json);
                // Notice scheduling works from the entity the caller passed, not from a fresh read
                // of the row just updated.
                AppUtils.scheduleTodoNotice(todoEntity);
            }
        }).start();

    }

    /**
     * 更新任务是否星标
     */
    public void updateTaskIsMark(String taskId, int isMark) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                ToDoDataBase.getInstance(context).todoDao().updateTaskIsMark(taskId, isMark);
                TaskParams taskParams = new TaskParams();
                taskParams.uuid = taskId;
                taskParams.is_mark = AppHelper.concatIntString(isMark, "");
                String json = new Gson().toJson(taskParams);
                ActivityStack.postJson("https://api.todo.example/index.php/todo/mark", json);
            }
        }).start();
    }

    /**
     * 更新清单背景图
     */
    public void updateListingBackgroud(String listingId, String backgroud) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // Local write first, then the id and background are sent through syncProject as a
                // "background" change; the entity carries no other fields.
                ToDoDataBase.getInstance(context).projectDao().updateListingBackgroud(listingId, backgroud);
                ProjectEntity projectEntity = new ProjectEntity();
                projectEntity.setProjectId(listingId);
                projectEntity.setBackground(backgroud);
                ActivityStack.syncProject(projectEntity, "background");

            }
        }).start();
    }

    /**
     * 更新清单是否置顶
     */
    public void updateListingIsShowHome(String listingId, int is_first_page) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                ToDoDataBase.getInstance(context).projectDao().updateListingIsShowHome(listingId, is_first_page);
                // Same remapping as task completion: 0 is sent to the server as 2, any other value
                // unchanged, while the database stores the raw value.
                int status = is_first_page;
                if (is_first_page == 0) {
                    status = 2;
                }
                UploadProjectParams uploadProjectParams = new UploadProjectParams();
                uploadProjectParams.uuid = listingId;
                uploadProjectParams.status = AppHelper.concatIntString(status, "");
                String json = new Gson().toJson(uploadProjectParams);
                ActivityStack.postJson("https://api.todo.example/index.php/project/change_first_page", json);
            }
        }).start();

    }

    /**
     * 更新清单归档
     */
    public void updateListingIsArchive(String listingId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // Archives the listing row, then runs the DAO's finish-by-listing update on its
                // tasks, and sends only the listing id to the archive endpoint.
                ToDoDataBase.getInstance(context).projectDao().updateListingIsArchive(listingId);
                ToDoDataBase.getInstance(context).todoDao().updateTaskFinishByListingId(listingId);
                TaskParams taskParams = new TaskParams();
                taskParams.uuid = listingId;
                String json = new Gson().toJson(taskParams);
                ActivityStack.postJson("https://api.todo.example/index.php/project/archive", json);
            }
        }).start();
    }

    /**
     * 更新清单父id
     */
    public void updateListingPid(String listingId, String projectId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // Local-only change; nothing is posted to the server from here.
                ToDoDataBase.getInstance(context).projectDao().updateListingPid(listingId, projectId);
            }
        }).start();
    }

    /** 递归归档项目 */
    private void projectArchive(String projectId) {
        ToDoDataBase.getInstance(context).projectDao().updateProjectIsArchive(projectId);
        ToDoDataBase.getInstance(context).todoDao().updateTaskFinishByProjectId(projectId);
        List<ProjectEntity> list = ToDoDataBase.getInstance(context).projectDao().selectProjectByPId(projectId);
        if(list != null){
            for (int i = 0; i < list.size(); i++) {
                ProjectEntity projectEntity = list.get(i);
                // Children with a null or empty id are skipped, so the recursion never queries by
                // an empty parent id.
                if(projectEntity != null && !TextUtils.isEmpty(projectEntity.getProjectId())){
                    projectArchive(projectEntity.getProjectId());
                }
            }
        }
    }

    /**
     * 更新项目归档
     */
    public void updateProjectIsArchive(String projectId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // Detaches only the top project from its parent before archiving; descendants keep
                // their p_id, so the archived subtree stays linked under it.
                ToDoDataBase.getInstance(context).projectDao().updateListingPid(projectId,"");
                projectArchive(projectId);
                TaskParams taskParams = new TaskParams();
                taskParams.uuid = projectId;
                String json = new Gson().toJson(taskParams);
                // Only the top project id is posted; the server is given one archive request for
                // the whole subtree.
                ActivityStack.postJson("https://api.todo.example/index.php/project/archive", json);
            }
        }).start();
    }

    /**
     * 更新清单回顾时间
     */
    public void updateProjectIsCheckReview(String listingId, String lastTime, String nextTime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // The DAO takes the dates first and the id last, the reverse of this method's
                // parameter order.
                ToDoDataBase.getInstance(context).projectDao().updateProjectIsCheckReview(lastTime, nextTime, listingId);
                // The entity passed to syncProject holds only the id and the two review dates.
                ProjectEntity projectEntity = new ProjectEntity();
                projectEntity.setProjectId(listingId);
                projectEntity.setLastReviewDate(lastTime);
                projectEntity.setNextReviewDate(nextTime);
                ActivityStack.syncProject(projectEntity, "update");
            }
        }).start();
    }

    /**
     * 更新项目加入企业
     */
    public void updateProjectAddtoCompany(String projectId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                ToDoDataBase.getInstance(context).projectDao().updateProjectAddtoCompany(projectId);
                TaskParams taskParams = new TaskParams();
                taskParams.uuid = projectId;
                String json = new Gson().toJson(taskParams);
                ActivityStack.postJson("https://api.todo.example/index.php/project/add_to_company", json);
            }
        }).start();
    }

    /**
     * 更新清单名称
     */
    public void updateListingName(String id, String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                ToDoDataBase.getInstance(context).projectDao().updateListingName(id, name);
            }
        }).start();

    }

    /**
     * 更新项目
     */
    public void updateProject(ListingData listingData) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // A missing create time is filled with the current time before the write, so the
                // stored row always has one; the sync entity built below does not carry it.
                if (TextUtils.isEmpty(listingData.getCreateTime())) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    listingData.setCreateTime(simpleDateFormat.format(System.currentTimeMillis()));
                }
                // Writes the whole ListingData through the DAO's updatePid; the fields copied
                // afterwards are the ones the server update receives.
                ToDoDataBase.getInstance(context).projectDao().updatePid(listingData);
                ProjectEntity projectEntity = new ProjectEntity();
                projectEntity.setProjectId(listingData.getUuid());
                projectEntity.setListingIcon(listingData.getListingIcon());
                projectEntity.setProjectName(listingData.getListingName());
                projectEntity.setParentId(listingData.getParentId());
                projectEntity.setType(listingData.getType());
                projectEntity.setReviewFreq(listingData.getReviewFreq());
                projectEntity.setLastReviewDate(listingData.getLastReviewDate());
                projectEntity.setNextReviewDate(listingData.getNextReviewDate());
                ActivityStack.syncProject(projectEntity,"update");
            }
        }).start();

    }

    /**
     * 更新排序规则
     */
    public void updateOrderSetting(String listingId, String rawOrderBy) {
        // Runs on the calling thread; updateOrderSettingOnThread wraps it for background use.
        if (ToDoDataBase.getInstance(context) == null) {
            return;
        }
        // Strips every whitespace character, e.g. "priority desc, time asc" becomes
        // "prioritydesc,timeasc"; rawOrderBy must not be null.
        String orderBy = rawOrderBy.replaceAll("\\s*", "");
        // The entity written holds only the listing id and the stripped order string, and the same
        // stripped string is synced.
        OrderSettingEntity orderSettingEntity = new OrderSettingEntity();
        orderSettingEntity.setListingId(listingId);
        orderSettingEntity.setOrderBy(orderBy);
        ToDoDataBase.getInstance(context).orderSettingDao().update(orderSettingEntity);
        ActivityStack.syncOrderSetting(listingId, orderBy);

    }

    /**
     * 更新排序规则，在子线程上
     * @param listingId 清单id
     * @param orderBy 排序规则
     */
    public void updateOrderSettingOnThread(String listingId, String orderBy) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                updateOrderSetting(listingId, orderBy);
            }
        }).start();
    }

    /**
     * 更新标签名称
     */
    public void updateLabel(String labelId, String labelName, String location, String structured_location, String type,boolean isUpdateLocation) {
        // The type parameter is not read. The label row is written first, then synced, and only
        // then are linked tasks updated, so the sync does not wait for the task rewrite.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                LabelEntity labelEntity = new LabelEntity();
                labelEntity.setLabelId(labelId);
                labelEntity.setLabelName(labelName);
                labelEntity.setLocation(location);
                labelEntity.setStructuredLocation(structured_location);
                // The same timestamp goes to both the local row and the synced entity so they
                // agree.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currTime = simpleDateFormat.format(System.currentTimeMillis());
                labelEntity.setUpdateTime(currTime);
                ToDoDataBase.getInstance(context).labelDao().updateLabelName(labelId, labelName,location,structured_location, currTime);
                ActivityStack.syncLabel(labelEntity, "update",isUpdateLocation);
                // When the location changed, every task the DAO returns for this label takes the
                // new location pair and all are written back in one batch update; the query must
                // return a list, possibly empty.
                if(isUpdateLocation){
                    List<TodoEntity> updateTask = ToDoDataBase.getInstance(context).todoDao().selectUpdateLabelLocationTaskByLabelId(labelId);
                    for (int i = 0; i < updateTask.size(); i++) {
                        updateTask.get(i).setLocation(location);
                        updateTask.get(i).setStructuredLocation(structured_location);
                    }
                    ToDoDataBase.getInstance(context).todoDao().updateTask(updateTask);
                }
            }
        }).start();
    }

    /**
     * 更新标签是否置顶
     */
    public void updateLabelIsShowHome(String labelId, int is_first_page) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                ToDoDataBase.getInstance(context).labelDao().updateLabelIsShowHome(labelId, is_first_page);
                UploadProjectParams uploadProjectParams = new UploadProjectParams();
                uploadProjectParams.uuid = labelId;
                // Unlike listings, the raw value is sent here with no 0-to-2 remapping.
                uploadProjectParams.is_first_page = AppHelper.concatIntString(is_first_page, "");
                String json = new Gson().toJson(uploadProjectParams);
                ActivityStack.postJson("https://api.todo.example/index.php/label/set_label_firstpage", json);

            }
        }).start();
    }

    /**
     * 更新标签排序方式
     */
    public void updateLabelOrderBy(String labelId, String labelName, String orderby) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                ToDoDataBase.getInstance(context).labelDao().updateLabelOrderBy(labelId, orderby);
                // The label commit endpoint is sent the name as well as the new order, as an
                // "update" with type 0, so the caller must pass the label's current name.
                UploadLabelParams uploadLabelParams = new UploadLabelParams();
                uploadLabelParams.uuid = labelId;
                uploadLabelParams.name = labelName;
                uploadLabelParams.order_by = orderby;
                uploadLabelParams.op_type = "update";
                uploadLabelParams.type = 0;
                String json = new Gson().toJson(uploadLabelParams);
                ActivityStack.postJson("https://api.todo.example/index.php/label/commit", json);

            }
        }).start();
    }

    /**
     * 更新标签排序方式
     */
    public void updateLabelOrderType(String labelId, int orderType) {
        // Uses the shared worker executor instead of a new thread, so it queues behind other
        // worker tasks; its order relative to the new-Thread methods is not fixed.
        ThreadPools.getInstance().workerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                ToDoDataBase.getInstance(context).labelDao().updateLabelOrderType(labelId, orderType);
                UploadProjectParams uploadProjectParams = new UploadProjectParams();
                uploadProjectParams.uuid = labelId;
                uploadProjectParams.order_type = String.valueOf(orderType);
                String json = new Gson().toJson(uploadProjectParams);
                ActivityStack.postJson("https://api.todo.example/index.php/label/commit_label_order_type", json);

            }
        });
    }

    /**
     * 更新项目排序方式
     */
    public void updateProjectOrderType(String listingId, int orderType) {
        // Same pattern as the label order type: queued on the worker executor, local write first,
        // then the raw orderType sent as a string.
        ThreadPools.getInstance().workerExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                ToDoDataBase.getInstance(context).projectDao().updateProjectOrderType(listingId, orderType);
                UploadProjectParams uploadProjectParams = new UploadProjectParams();
                uploadProjectParams.uuid = listingId;
                uploadProjectParams.order_type = String.valueOf(orderType);
                String json = new Gson().toJson(uploadProjectParams);
                ActivityStack.postJson("https://api.todo.example/index.php/project/commit_project_order_type", json);

            }
        });
    }

    /**
     * 更新清单过滤器是否首页显示
     */
    public void updateFilterIsShowHome(String filterUuid, int is_first_page) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // Sent to the shared filter commit endpoint with op_type "set_first_page", which
                // selects the operation there.
                ToDoDataBase.getInstance(context).filterListingDao().updateFilterListingIsShowHome(filterUuid, is_first_page);
                FilterParams filterParams = new FilterParams();
                filterParams.op_type = "set_first_page";
                filterParams.filter_uuid = filterUuid;
                filterParams.is_first_page = AppHelper.concatIntString(is_first_page, "");
                String json = new Gson().toJson(filterParams);
                ActivityStack.postJson("https://api.todo.example/index.php/project/commit_filter", json);
            }
        }).start();
    }

    /**
     * 更新清单过滤器
     */
    public void updateFilterListing(FilterListingTb filterListingTb) {
        // Runs on the calling thread. It stamps update_time on the caller's object, writes it
        // through the DAO's insert, then syncs it as "update".
        if (ToDoDataBase.getInstance(context) == null) {
            return;
        }
        filterListingTb.setUpdate_time(DateUtils.getInstance().getCurrentDateTime());
        ToDoDataBase.getInstance(context).filterListingDao().insert(filterListingTb);
        ActivityStack.syncFilterListing(filterListingTb, "update");
    }

    /**
     * 更新打卡
     */
    public void updateClockIn(ClockInTb clockInTb) {
        // Calling-thread method that uses the context-free instance, so it works with either
        // constructor.
        if (ToDoDataBase.getInstance() == null) {
            return;
        }
        ToDoDataBase.getInstance().clockInDao().insert(clockInTb);
        ActivityStack.syncClockIn(clockInTb,"update");
    }

    /**
     * 取消打卡记录
     */
    public void cancelClockInLog(ClockInLogTb clockInLogTb) {
        if (ToDoDataBase.getInstance() == null) {
            return;
        }
        // The cancelled log is written through insert and synced with "-1" as its operation
        // instead of "update".
        ToDoDataBase.getInstance().clockInLogDao().insert(clockInLogTb);
        ActivityStack.syncClockInLog(clockInLogTb,"-1");
    }


    /**
     * 更新打卡场合
     */
    public void updateClockInSituation(ClockInSituationTb clockInSituationTb) {
        if (ToDoDataBase.getInstance() == null) {
            return;
        }
        // Same write-then-sync pattern as updateClockIn, on the calling thread.
        ToDoDataBase.getInstance().clockInSituationDao().insert(clockInSituationTb);
        ActivityStack.syncClockInSituation(clockInSituationTb,"update");
    }


    /**
     * 更新打卡切换场合id
     */
    public void updateClockInSituationId(String clock_in_uuid,String situation_uuid) {
        if (ToDoDataBase.getInstance() == null) {
            return;
        }
        // Calling-thread method: changes only the situation id of the clock-in row, then posts
        // both ids to the server.
        ToDoDataBase.getInstance().clockInDao().updateClockInSituationIdById(clock_in_uuid,situation_uuid);
        ClockInParams clockInParams = new ClockInParams();
        clockInParams.clock_in_uuid = clock_in_uuid;
        clockInParams.situation_uuid = situation_uuid;
        String json = new Gson().toJson(clockInParams);
        ActivityStack.postJson("https://api.todo.example/index.php/clockin/change_situation", json);
    }


    /**
     * 更新动作表
     */
    public void updateAction(ActionEntity actionEntity) {
        if (ToDoDataBase.getInstance(context) == null) {
            return;
        }
        // Calling-thread method: inserts the action through the DAO and syncs it as "update".
        ToDoDataBase.getInstance(context).actionDao().insert(actionEntity);
        ActivityStack.syncAction(actionEntity,"update");

    }

    /**
     * 更新任务是否委托
     */
    public void updateTaskIsEntrust(String taskId, int isEntrust) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // Local flag first, then the same value sent to the server as a string.
                ToDoDataBase.getInstance(context).todoDao().updateTaskIsEntrust(taskId, isEntrust);
                TaskParams taskParams = new TaskParams();
                taskParams.uuid = taskId;
                taskParams.is_entrust = AppHelper.concatIntString(isEntrust, "");
                String json = new Gson().toJson(taskParams);
                ActivityStack.postJson("https://api.todo.example/index.php/todo/entrust", json);
            }
        }).start();
    }

    /**
     * 更新任务提醒时间
     */
    public void updateTaskNoticeTime(String uuid, String title, String desc, String extra, String notice_time) {
        // Runs on the calling thread. title, desc and extra only feed the rescheduled notice; the
        // database and the server receive just the id and the new notice time.
        if (ToDoDataBase.getInstance(context) == null) {
            return;
        }
        ToDoDataBase.getInstance(context).todoDao().updateTaskNoticeTime(uuid, notice_time);
        UpdateTaskParams updateTaskParams = new UpdateTaskParams();
        updateTaskParams.uuid = uuid;
        updateTaskParams.notice_time = notice_time;
        String json = new Gson().toJson(updateTaskParams);
        ActivityStack.postJson("https://api.todo.example/index.php/todo/commit_todo_delay", json);
        AppUtils.scheduleTaskNotice(uuid, title, desc, extra, notice_time);

    }

    /**
     * 更新周期任务
     */
    public void updateTask(TodoEntity todoEntity, List<TodoEntity> childTask, List<TodoLabelEntity> taskLabelList, boolean isUpdateNotice, TodoEntity addtodoEntity, List<TodoEntity> addchildTask, List<TodoLabelEntity> addtaskLabel,String companyUids) {
        // Saves an edited task with its children and labels, optionally together with a second
        // added task and its children and labels. It then sends both to the server in a single
        // commit_recurrence request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ToDoDataBase.getInstance(context) == null) {
                    return;
                }
                // The copy holds the same child objects, so the renumbering below also changes the
                // caller's entities and the childTask list later handed to toTaskParams.
                ArrayList<TodoEntity> todoEntities = new ArrayList<>();
                if (childTask != null) {
                    for (int i = 0; i < childTask.size(); i++) {
                        todoEntities.add(childTask.get(i));
                    }
                }
                // Children are numbered by list position starting at 1. A null entry is skipped
                // but keeps its slot, e.g. [a, null, b] gives a order 1 and b order 3.
                for (int i = 0; i < todoEntities.size(); i++) {
                    if (todoEntities.get(i) != null) {
                        todoEntities.get(i).setChildOrder(i + 1);
                    }
                }

                // A finished task without a complete date gets the current time; an existing
                // complete date is kept.
                if (todoEntity.getIsFinish() == 1 && TextUtils.isEmpty(todoEntity.getCompleteDate())) {
                    DateTime currentDateTime = new DateTime();
                    todoEntity.setCompleteDate(currentDateTime.toString("yyyy-MM-dd HH:mm:ss"));
                }

                // A non-empty companyUids forces the entrust flag to 1; an empty one leaves the
                // caller's flag unchanged.
                if(!TextUtils.isEmpty(companyUids)) {
                    todoEntity.setIsEntrust(1);
                }
                if (TextUtils.isEmpty(todoEntity.getBelongDate())) {//没有归属时间的不能设置重复
                    todoEntity.setRecurrenceRule("");
                    todoEntity.setRecurrenceEndDate("");
                }
                ToDoDataBase.getInstance(context).todoDao().updateTask(todoEntity);
                // Children are written with insert while the parent uses update, after the parent
                // row so both reflect the fields set above.
                ToDoDataBase.getInstance(context).todoDao().insert(todoEntities);
                if (taskLabelList != null) {
                    ToDoDataBase.getInstance(context).todoLabelDao().insert(taskLabelList);
                }
                AppUtils.scheduleTodoNotice(todoEntity);
                if (isUpdateNotice) {
                    // The "UsedDialog" flag makes the firstAddNotice event fire at most once: it
                    // is set only when this task has a notice time. Later calls see it true and
                    // skip.
                    if (!MMKV.mmkvWithID("UsedDialog").getBoolean("saveUserNoticeDialogIsShow", false)) {//初次添加通知
                        if (!TextUtils.isEmpty(todoEntity.getNoticeTime())) {//设置了提醒时间
                            MMKV.mmkvWithID("UsedDialog").encode("saveUserNoticeDialogIsShow", true);
                            LiveEventBus.get("firstAddNotice").post("refresh");
                        }
                    }
                }
                // The added task is written with its own children and labels only when it is
                // non-null; null child or label lists are skipped.
                if (addtodoEntity != null) {
                    if (addtodoEntity.getIsFinish() == 1 && TextUtils.isEmpty(addtodoEntity.getCompleteDate())) {
                        DateTime currentDateTime = new DateTime();
                        addtodoEntity.setCompleteDate(currentDateTime.toString("yyyy-MM-dd HH:mm:ss"));
                    }

                    if (TextUtils.isEmpty(addtodoEntity.getBelongDate())) {//没有归属时间的不能设置重复
                        addtodoEntity.setRecurrenceRule("");
                        addtodoEntity.setRecurrenceEndDate("");
                    }
                    // Whatever date the check above filled in, the added task is always stored
                    // with an empty complete date.
                    addtodoEntity.setCompleteDate("");
                    ToDoDataBase.getInstance(context).todoDao().insert(addtodoEntity);
                    if (addchildTask != null) {
                        ToDoDataBase.getInstance(context).todoDao().insert(addchildTask);
                    }
                    if (addtaskLabel != null) {
                        ToDoDataBase.getInstance(context).todoLabelDao().insert(addtaskLabel);
                    }

                }
                // The payload lists the edited task first and, when present, the added task
                // second. company_uids and is_entrust are set only on the edited one.
                TaskParams editedTask = ActivityStack.toTaskParams(todoEntity, childTask, taskLabelList);
                ArrayList<TaskParams> todos = new ArrayList<>();
                editedTask.company_uids = companyUids;
                editedTask.is_entrust = todoEntity.getIsEntrust()+"";
                todos.add(editedTask);
                if (addtodoEntity != null) {
                    TaskParams addedTask = ActivityStack.toTaskParams(addtodoEntity, addchildTask, addtaskLabel);
                    todos.add(addedTask);
                }
                UpdateTaskParams updateTaskParams = new UpdateTaskParams();
                updateTaskParams.uuid = todoEntity.getTodoId();
                updateTaskParams.todos = new Gson().toJson(todos);
                String json = new Gson().toJson(updateTaskParams);
                ActivityStack.postJson("https://api.todo.example/index.php/todo/commit_recurrence", json);
            }
        }).start();
    }
}
