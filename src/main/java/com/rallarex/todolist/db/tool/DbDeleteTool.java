package com.rallarex.todolist.db.tool;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.db.ToDoDataBase;
import com.rallarex.todolist.db.entity.ActionEntity;
import com.rallarex.todolist.db.entity.LabelEntity;
import com.rallarex.todolist.db.entity.ProjectEntity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.params.FilterParams;
import com.rallarex.todolist.params.TaskParams;

import app.helper.ActivityStack;

import java.util.List;

public class DbDeleteTool {

    private Context context;

    public DbDeleteTool(Context context){
        this.context=context;
    }


    /**
     * Strips labelId from the comma-separated label_uuid of every action that carries it, and does
     * not check for a null database itself. The query uses a "%id%" substring pattern, so it can
     * also return actions whose labels only contain the id as part of a longer one; the
     * exact-match filter below keeps those ids unchanged.
     */
    private void deleteActionItemLabelProject(String labelId){
        List<ActionEntity> actionEntityList=ToDoDataBase.getInstance(context)
                .actionDao().selectActionListsByLabel("%"+labelId+"%");
        if(actionEntityList!=null){
            for(int i=0;i<actionEntityList.size();i++){
                ActionEntity action=actionEntityList.get(i);
                // Example: label_uuid "a,b,c" with labelId "b" splits to [a,b,c]. The loop skips
                // "b" and rebuilds "a,c". With "ab,c" the substring query matches, but "ab" is not
                // equal to "b", so the value is written back as "ab,c".
                List<String> labelList= CommonUtils.splitToList(action.getLabel_uuid(),",");
                //编辑对应的ActionItem的label字段
                StringBuffer labelidsbuffer=new StringBuffer("");
                for (int j = 0; j < labelList.size(); j++)
                    if (!TextUtils.equals(labelList.get(j),labelId)){
                        // A comma goes in only once something is already buffered, so there is no
                        // leading or doubled separator. If every entry was labelId, the empty
                        // string is stored.
                        if(!TextUtils.isEmpty(labelidsbuffer)){
                            labelidsbuffer.append(",");
                        }
                        labelidsbuffer.append(labelList.get(j));
                    }
                // Runs for every matched action, even when the rebuilt value equals the old one.
                ToDoDataBase.getInstance(context)
                        .actionDao().updateActionLabelUuidByLabelId(labelidsbuffer.toString(), action.getAction_uuid());
            }
        }
    }

    public StringBuffer labelidsbuffer;


    /**
     * Removes the project and its sub-projects locally on a background thread, without the sync
     * entry that deleteproject adds.
     */
    public void changeProjectToCompany(String projectId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                deleteProject(projectId);
            }
        }).start();

    }

    private void deleteProject(String projectId){
        ToDoDataBase.getInstance(context)
                .actionDao().updateActionListsByProjectUuid(projectId);
        ToDoDataBase.getInstance(context).projectDao().deleteTodoLabelByProjectId(projectId);
        ToDoDataBase.getInstance(context).projectDao().deleteTodoChildByProjectId(projectId);
        ToDoDataBase.getInstance(context).projectDao().deleteTodoByProjectId(projectId);
        ToDoDataBase.getInstance(context).projectDao().deleteOrderSettingByProjectId(projectId);
        ToDoDataBase.getInstance(context).projectDao().deletProject(projectId);

        // Child projects are found by parent id only after the parent's rows are gone, and each
        // child goes through this whole method again. The recursion depth therefore equals the
        // nesting depth of the project tree.
        List<ProjectEntity> list=ToDoDataBase.getInstance(context).projectDao().selectProjectByPId(projectId);
        if(list!=null){
            for(int i=0;i<list.size();i++){
                ProjectEntity item=list.get(i);
                if(item!=null && !TextUtils.isEmpty(item.getProjectId())){
                    deleteProject(item.getProjectId());
                }
            }
        }
    }


    /**
     * Same local cleanup as deleteListing, except that actions keep their listing reference and no
     * sync entry is made.
     */
    public void changeListingToCompany(String listingId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                ToDoDataBase.getInstance(context).projectDao().deleteTodoLabelByListingId(listingId);
                ToDoDataBase.getInstance(context).projectDao().deleteTodoByListingId(listingId);
                ToDoDataBase.getInstance(context).projectDao().deleteOrderSettingByListingId(listingId);
                ToDoDataBase.getInstance(context).projectDao().deletTask(listingId);
            }
        }).start();

    }

    public void  deletePullProOrListingNoThread(List<String> projectIds){
        if(ToDoDataBase.getInstance(context)==null){
            return ;
        }
        ToDoDataBase.getInstance(context).projectDao().deletTask(projectIds);
    }

    public void  deletePullTaskNoThread(List<String> taskList){
        if(ToDoDataBase.getInstance(context)==null){
            return ;
        }
        ToDoDataBase.getInstance(context).todoDao().deleteTodoByTodoId(taskList);
        ToDoDataBase.getInstance(context).todoLabelDao().deleteTodoLabelByTaskId(taskList);
    }

    public void  deletePullActionNoThread(List<String> actionList){
        if(ToDoDataBase.getInstance(context)==null){
            return ;
        }
        ToDoDataBase.getInstance(context).actionDao().deleteActionByActionIds(actionList);
    }

    public void  deletePullSituationNoThread(List<String> situationList){
        if(ToDoDataBase.getInstance(context)==null){
            return ;
        }
        ToDoDataBase.getInstance(context).clockInSituationDao().deleteClockInSituationById(situationList);
    }

    public void  deletePullClockInNoThread(List<String> clockInList){
        if(ToDoDataBase.getInstance(context)==null){
            return ;
        }
        ToDoDataBase.getInstance(context).clockInDao().deleteClockInById(clockInList);
    }

    public void  deletePullLabelNoThread(List<String> labelList){
        if(ToDoDataBase.getInstance(context)==null){
            return ;
        }
        ToDoDataBase.getInstance(context).labelDao().deleteLabel(labelList);
    }

    public void  deletePullFilterNoThread(List<String> filterList){
        if(ToDoDataBase.getInstance(context)==null){
            return ;
        }
        ToDoDataBase.getInstance(context).filterListingDao().deleteFilterListingByFilterUuid(filterList);
    }

    /**
     * Each deletePull… wrapper below only moves its NoThread counterpart onto a new thread. The
     * null check inside the runnable repeats the one in the delegate.
     */
    public void  deletePullLabel(final List<String> labelIds){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                deletePullLabelNoThread(labelIds);
            }
        }).start();

    }

    /**
     * Same delegate as deletePullListings, so projects and listings are removed the same way.
     */
    public void  deletPullProjects(final List<String> projectIds){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                deletePullProOrListingNoThread(projectIds);
            }
        }).start();

    }

    public void  deletePullListings(final List<String> projectIds){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                deletePullProOrListingNoThread(projectIds);
            }
        }).start();

    }

    public void  deletePullTask(final List<String> taskIdList){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                deletePullTaskNoThread(taskIdList);
                deletePullTaskNoThread(taskIdList);
            }
        }).start();

    }


    /**
     * Cascades a label deletion on a background thread and then queues the "del" sync.
     */
    public void  deleteLabel(final String labelId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }

                // Only the id and an empty name are set before the entity is handed to syncLabel.
                LabelEntity labelEntity=new LabelEntity();

                deleteActionItemLabelProject(labelId);
                ToDoDataBase.getInstance(context).todoLabelDao().deleteTodoLabelByLabelId(labelId);
                ToDoDataBase.getInstance(context).todoLabelDao().deleteTodoLabelByLabelPId(labelId);
                List<LabelEntity> childLabels=ToDoDataBase.getInstance(context).todoLabelDao().selectChildLabelByPid(labelId);
                if(childLabels!=null){
                    // Handles one level of children only. Grandchildren are not looked up, and
                    // child label rows are not deleted here; only labelId's own row is removed
                    // below.
                    for (LabelEntity childLabel:childLabels){
                        deleteActionItemLabelProject(childLabel.getLabelId());
                        ToDoDataBase.getInstance(context).todoLabelDao().deleteTodoLabelByLabelPId(childLabel.getLabelId());
                    }
                }
                ToDoDataBase.getInstance(context).labelDao().deleteLabel(labelId);
                //添加删除到同步队列
                labelEntity.setLabelId(labelId);
                labelEntity.setLabelName("");
                //注意：标签的删除由于层级的嵌套概念
                ActivityStack.syncLabel(labelEntity,"del",false);
            }
        }).start();
    }

    /**
     * Runs the recursive local delete, then queues one "del" with type 1. Sub-projects removed by
     * the recursion get no sync entries of their own.
     */
    public void deleteproject(final String projectId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                deleteProject(projectId);
                //添加删除到同步队列
                ProjectEntity projectEntity=new ProjectEntity();
                projectEntity.setProjectId(projectId);
                projectEntity.setType(1);
                ActivityStack.syncProject(projectEntity,"del");
            }
        }).start();

    }

    public void deleteListing(final String listingId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                ToDoDataBase.getInstance(context).actionDao().updateActionListsByListingId(listingId);
                ToDoDataBase.getInstance(context).projectDao().deleteTodoLabelByListingId(listingId);
                ToDoDataBase.getInstance(context).projectDao().deleteTodoByListingId(listingId);
                ToDoDataBase.getInstance(context).projectDao().deleteOrderSettingByListingId(listingId);
                ToDoDataBase.getInstance(context).projectDao().deletTask(listingId);

                ProjectEntity projectEntity=new ProjectEntity();
                projectEntity.setProjectId(listingId);
                projectEntity.setType(2);
                ActivityStack.syncProject(projectEntity,"del");
            }
        }).start();

    }


    public void deleteTask(final String taskId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                ToDoDataBase.getInstance(context).todoDao().deleteTodoByTodoId(taskId);
                ToDoDataBase.getInstance(context).todoLabelDao().deleteTodoLabelByTaskId(taskId);

                //发送同步请求
                TaskParams params = new TaskParams();
                params.uuid = taskId;
                params.op_type = "del";
                ActivityStack.postJson( "https://api.example/index.php/todo/commit", new Gson().toJson(params));
            }
        }).start();
    }

    public void deleteTaskChild(final List<TodoEntity> entityList){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                for (int i=0;i<entityList.size();i++){
                    ToDoDataBase.getInstance(context).todoDao().deleteTodoByTodoId(entityList.get(i).getTodoId());
                }
            }
        }).start();
    }


    /**
     * Removes child tasks of taskId via deleteChildTaskByTaskId; the task itself and any label
     * links stay.
     */
    public void deleteTaskChild(final String taskId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                ToDoDataBase.getInstance(context).todoDao().deleteChildTaskByTaskId(taskId);
            }
        }).start();
    }

    public void deleteTaskLabel(final String taskId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                ToDoDataBase.getInstance(context).todoLabelDao().deleteTodoLabelByTaskId(taskId);
            }
        }).start();
    }

    /**
     * Same two local deletes as deleteTask(String) but with no network request.
     */
    public void deleteTaskToCompany(final String taskId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                ToDoDataBase.getInstance(context).todoDao().deleteTodoByTodoId(taskId);
                ToDoDataBase.getInstance(context).todoLabelDao().deleteTodoLabelByTaskId(taskId);
            }
        }).start();
    }


    /**
     * Batch form of deleteTaskToCompany: one call per DAO with the whole id list and no sync.
     */
    public void deleteTask(final List<String> taskIdList){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(ToDoDataBase.getInstance(context)==null){
                    return ;
                }
                ToDoDataBase.getInstance(context).todoDao().deleteTodoByTodoId(taskIdList);
                ToDoDataBase.getInstance(context).todoLabelDao().deleteTodoLabelByTaskId(taskIdList);
            }
        }).start();
    }

    /**
     * Runs on the caller's thread, then queues an ActionEntity that carries only the uuid as a
     * "del".
     */
    public void deleteActionById(final String actionId){
        if(ToDoDataBase.getInstance(context)==null){
            return ;
        }
        ToDoDataBase.getInstance(context).actionDao().deleteActionByActionId(actionId);

        //添加记录到同步队列
        ActionEntity actionEntity=new ActionEntity();
        actionEntity.setAction_uuid(actionId);
        ActivityStack.syncAction(actionEntity,"del");
    }


    /**
     * Runs on the caller's thread, including the network post of a FilterParams body with op_type
     * "del" and filter_uuid after the local row is removed.
     */
    public void deleteFilterListingById(String filter_uuid){
        if(ToDoDataBase.getInstance(context)==null){
            return ;
        }
        ToDoDataBase.getInstance(context).filterListingDao().deleteFilterListingByFilterUuid(filter_uuid);

        //发送同步请求

        FilterParams params=new FilterParams();
        params.op_type="del";
        params.filter_uuid=filter_uuid;
        ActivityStack.postJson( "https://api.example/index.php/project/commit_filter",new Gson().toJson(params));
    }

}
