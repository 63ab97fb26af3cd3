/*
 * Turns a voice-input result on the recurrence screen into a new task. The task is either handed
 * to the new-task dialog or written straight into the inbox listing. On the direct path the task
 * is stored under a fresh uuid and a toast is shown. An OrderByAppendObserver on the inbox's order
 * setting then gets a StringBuilder seeded with that uuid, along with the inbox id. The new task
 * can then be added to that listing's order.
 */
package app.ui.listener;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Date;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

/**
 * 设置重复日程页面：
 * 语音输入框输入回调事件
 */
public class RecurrenceVoiceInputListener implements VoiceInputView.CreateEventCallback {
    public final RecurrenceActivity activity;

    public RecurrenceVoiceInputListener(RecurrenceActivity recurrenceActivity) {
        this.activity = recurrenceActivity;
    }

    @Override
    public void onCreateEvent(String title, Date date, String rule, boolean openNewTaskDialog) {
        // When openNewTaskDialog is set, creation goes to the new-task dialog and a null date is passed as 0.
        if (openNewTaskDialog) {
            NewTaskDialogActivity.startNewTaskAtTime(this.activity,
                    null,
                    date != null ? date.getTime() : 0L, title, rule, 0);
            return;
        }
        String uuid = CommonUtils.generateUuid();
        // The same inbox id is the listing the task is stored in and the listing whose order
        // setting is observed, so the two must match.
        String inboxListingId = AppPrefs.getInboxListingId();
        // A missing date is stored as an empty string, and any other date as "yyyy-MM-dd HH:mm"
        // text built from its millisecond time.
        this.activity.dbAddTool.addTask(title, uuid, inboxListingId, date != null ? DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm") : "", rule);
        CommonUtils.showCenteredToast(this.activity.getString(R.string.add_todo_success, "收件箱"));
        StringBuilder sb = new StringBuilder(uuid);
        // Observation is bound to the activity's lifecycle, so updates stop after the activity is
        // destroyed.
        this.activity.dbSelectTool.getOrderSetting(inboxListingId).observe(this.activity, new OrderByAppendObserver(this, sb, inboxListingId));
    }
}
