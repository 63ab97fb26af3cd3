/*
 * Takes a task parsed from voice input on a second-level label list. It either opens the new-task
 * screen prefilled with the title, time and rule, or adds the task directly through the presenter,
 * and in both cases it sets shareNoticePending on the activity afterwards.
 */
package app.company.listener;

import android.content.Intent;

import app.util.DateUtils;

import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Date;

/**
 * 二级标签页语音新建任务回调。
 */
public class Level2VoiceInputCallback implements VoiceInputView.CreateEventCallback {

    public final Level2LabelTaskListActivity activity;

    public Level2VoiceInputCallback(Level2LabelTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateEvent(String title, Date date, String rule, boolean needOpenProject) {
        if (needOpenProject) {
            // A null date is sent as 0.
            long defaultTime = date != null ? date.getTime() : 0;
            Intent intent = new Intent(activity, NewTaskDialogActivity.class);
            intent.putExtra("param_iscompany", activity.isCompany);
            // The shared flag is always the inverse of the company flag.
            intent.putExtra("param_isshared", !activity.isCompany);
            intent.putExtra("param_listing_data", activity.groupItem);
            intent.putExtra("param_task_title", title);
            intent.putExtra("param_default_time", defaultTime);
            intent.putExtra("param_default_rule", rule);
            // After the screen is launched the method returns, so no task is added here in this
            // branch.
            activity.startActivityForResult(intent, 2);
            activity.shareNoticePending = true;
            return;
        }

        String groupId = activity.groupItem.getId();
        // With no date the task is added with an empty belong date; a given date is formatted down
        // to seconds.
        String belongDate = "";
        if (date != null) {
            belongDate = DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm:ss");
        }
        // The task goes into the activity's groupItem, with the company flag passed along.
        activity.presenter.addTask(
                "add",
                title,
                groupId,
                activity.isCompany,
                belongDate,
                rule
        );
        activity.shareNoticePending = true;
    }
}
