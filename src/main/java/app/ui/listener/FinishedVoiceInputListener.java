/*
 * Turns a voice-input result on the finished-tasks screen into a new task. The task goes either to
 * the new-task dialog or straight into the inbox listing. On the direct path the task is stored
 * with the new uuid, a toast is shown, and an OrderSettingObserver is attached to the inbox's
 * order setting. That observer gets a StringBuilder seeded with the uuid, so it can add the new
 * task to that listing's order.
 */
package app.ui.listener;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Date;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

/**
 * 已完成页面：
 * 语音输入框输入回调事件
 */
public class FinishedVoiceInputListener implements VoiceInputView.CreateEventCallback {
    public final FinishedActivity activity;

    public FinishedVoiceInputListener(FinishedActivity finishedActivity) {
        this.activity = finishedActivity;
    }

    @Override
    public void onCreateEvent(String title, Date date, String rule, boolean openNewTaskDialog) {
        // When openNewTaskDialog is set, the new-task dialog takes over and a null date is passed as 0.
        if (openNewTaskDialog) {
            NewTaskDialogActivity.startNewTaskAtTime(this.activity,
                    null,
                    date != null ? date.getTime() : 0L, title, rule, 0);
            return;
        }
        // The inbox listing id from AppPrefs is both the task's owner listing and the key of the
        // order setting observed below.
        String inboxListingId = AppPrefs.getInboxListingId();
        String uuid = CommonUtils.generateUuid();
        // A null date is stored as an empty string, and otherwise as "yyyy-MM-dd HH:mm", for
        // example 2:05 pm becomes "... 14:05".
        this.activity.dbAddTool.addTask(title, uuid, inboxListingId, date != null ? DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm") : "", rule);
        CommonUtils.showCenteredToast(this.activity.getString(R.string.add_todo_success, "收件箱"));
        StringBuilder sb = new StringBuilder(uuid);
        // The observer is tied to the activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        this.activity.dbSelectTool.getOrderSetting(inboxListingId).observe(this.activity, new OrderSettingObserver(this, sb, inboxListingId));
    }
}
