package app.company.listener;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.Level1LabelTaskListActivity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.ArrayList;
import java.util.Date;

/**
 * 一级标签页语音新建任务回调。
 */
public class VoiceLabelInputCallback implements VoiceInputView.CreateEventCallback {

    public final Level1LabelTaskListActivity activity;

    public VoiceLabelInputCallback(Level1LabelTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateEvent(String title, Date date, String rule, boolean needOpenProject) {
        // When needOpenProject is true, the method returns here without adding a task.
        if (needOpenProject) {
            long defaultTime = date != null ? date.getTime() : 0;
            GroupItem defaultItem = new GroupItem(AppPrefs.getInboxListingId(), activity.getString(R.string.app_inbox_name), "", 2, null, true);
            return;
        }

        String taskId = CommonUtils.generateUuid();
        if (activity.labelEntities == null) {
            activity.labelEntities = new ArrayList<>();
        }
        // The list is cleared so that it holds only this task's label link, since the same list
        // object is kept across calls.
        if (activity.labelEntities.size() > 0) {
            activity.labelEntities.clear();
        }
        TodoLabelEntity entity = new TodoLabelEntity();
        entity.setTodoId(taskId);
        entity.setLabelId(activity.currentLabel.getUuid());
        activity.labelEntities.add(entity);

        // A missing date is sent as an empty string; a given date is formatted to the minute,
        // without seconds.
        String belongDate = "";
        if (date != null) {
            belongDate = DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm");
        }
        // The task always goes to the inbox listing id, and the label link ties it to the current
        // label.
        activity.addTool.addTask(
                title,
                taskId,
                AppPrefs.getInboxListingId(),
                belongDate,
                rule,
                activity.labelEntities
        );
        CommonUtils.showCenteredToast(activity.getString(R.string.toast_task_saved, "收件箱"));
    }
}
