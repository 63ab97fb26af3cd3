package app.util.action;

import android.content.Context;
import android.text.TextUtils;

import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.action.ActionModel;

import java.util.ArrayList;
import java.util.Calendar;

import app.util.CommonUtils;
import app.util.DateUtils;

/**
 * Applies a saved quick action to one task and stores the result: a delay of n days (0 is today)
 * moves the date to that day at the task's own time of day, a project moves the task, is_finish
 * finishes it and its labels are added to it. The calendar part of an action is left to the caller.
 */
public class ActionHelper {

    public static volatile ActionHelper instance;

    public static ActionHelper getInstance() {
        if (instance == null) {
            synchronized (ActionHelper.class) {
                if (instance == null) {
                    instance = new ActionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the changed task as the only entry. The writes run on their own threads.
     */
    public ArrayList<TodoEntity> applyAction(Context context, TaskListModel model, ActionModel action) {
        TodoEntity entity = CommonUtils.toTodoEntityFromTask(model);
        DateUtils dateUtils = DateUtils.getInstance();
        if (action.getDelay_day() >= 0) {
            String belongDate = entity.getBelongDate();
            long oldTime = TextUtils.isEmpty(belongDate) ? 0 : dateUtils.parseMillis(belongDate, "yyyy-MM-dd HH:mm");
            Calendar target = Calendar.getInstance();
            if (oldTime > 0) {
                Calendar old = Calendar.getInstance();
                old.setTimeInMillis(oldTime);
                target.set(Calendar.HOUR_OF_DAY, old.get(Calendar.HOUR_OF_DAY));
                target.set(Calendar.MINUTE, old.get(Calendar.MINUTE));
            }
            target.add(Calendar.DAY_OF_MONTH, action.getDelay_day());
            long newTime = target.getTimeInMillis();
            entity.setBelongDate(dateUtils.formatMillis(newTime, "yyyy-MM-dd HH:mm"));
            // The reminder keeps its distance to the date.
            String noticeTime = entity.getNoticeTime();
            long oldNotice = TextUtils.isEmpty(noticeTime) ? 0 : dateUtils.parseMillis(noticeTime, "yyyy-MM-dd HH:mm");
            if (oldTime > 0 && oldNotice > 0) {
                entity.setNoticeTime(dateUtils.formatMillis(oldNotice + newTime - oldTime, "yyyy-MM-dd HH:mm"));
            }
        }
        if (!TextUtils.isEmpty(action.getProject_uuid())) {
            entity.setListingId(action.getProject_uuid());
        }
        if (action.getIs_finish() == 1) {
            entity.setIsFinish(1);
            entity.setCompleteDate(dateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
        entity.setUpdateTime(dateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        new DBUpdateTool(context).updateTask(entity);
        // label_uuid holds the label ids separated by commas.
        if (!TextUtils.isEmpty(action.getLabel_uuid())) {
            DBAddTool addTool = new DBAddTool(context);
            for (String labelId : action.getLabel_uuid().split(",")) {
                addTool.addTaskLabel(entity.getTodoId(), labelId);
            }
        }
        ArrayList<TodoEntity> result = new ArrayList<>();
        result.add(entity);
        return result;
    }
}
