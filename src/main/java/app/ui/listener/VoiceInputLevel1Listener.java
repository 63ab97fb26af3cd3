/*
 * Turns a finished voice input on the level-1 label page into a task. A rule result opens the
 * new-task dialog in the inbox group with the page's label, a due time in epoch milliseconds (0
 * when no date came through) and the value 2. Any other result saves the task straight into the
 * inbox with a single label link and shows a toast.
 */
package app.ui.listener;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.VoiceInputView;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public  class VoiceInputLevel1Listener implements VoiceInputView.CreateEventCallback{
    public final Level1TaskAllActivity activity;

    public VoiceInputLevel1Listener(Level1TaskAllActivity activity) {
        this.activity = activity;
    }

    @Override public void onCreateEvent(String title, Date date, String repeat, boolean isRule) {
        if (isRule) {
            long due = 0;
            if (date != null) {
                due = date.getTime();
            }
            GroupItem inbox = new GroupItem(AppPrefs.getInboxListingId(), activity.getString(R.string.inbox_group_name), "", 2, null, true);
            NewTaskDialogActivity.startNewTaskWithRule(activity, inbox, activity.labelModel, due, title, repeat, 2);
        } else {
            String todoId = CommonUtils.generateUuid();
            // labelEntities is reused across calls: it is created once and then cleared, so it
            // holds only this task's one link.
            if (activity.labelEntities == null) {
                activity.labelEntities = new ArrayList<>();
            }
            if (activity.labelEntities.size() > 0) {
                activity.labelEntities.clear();
            }
            TodoLabelEntity rel = new TodoLabelEntity();
            rel.setTodoId(todoId);
            rel.setLabelId(activity.labelModel.getLabelId());
            activity.labelEntities.add(rel);
            // With no date the alarm time is an empty string; otherwise it is formatted as
            // yyyy-MM-dd HH:mm.
            String alarmTime = date != null ? DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm") : "";
            activity.dbAddTool.addTask(title, todoId, AppPrefs.getInboxListingId(), alarmTime, repeat, activity.labelEntities);
            CommonUtils.showCenteredToast(activity.getString(R.string.todo_added_at, "收件箱"));
        }
    }
}
