/*
 * Turns a voice-input result on the pro screen into an inbox task. It either opens the new-task
 * editor preset to the inbox, or it adds the task straight away, shows a toast and observes the
 * inbox's order setting.
 */
package app.ui.listener;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.ProActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.VoiceInputView;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

import java.util.Date;

public final class ProVoiceInputListener implements VoiceInputView.CreateEventCallback {
    public final ProActivity activity;

    @Override
    public final void onCreateEvent(final String title, final Date date, final String extra, final boolean openEditor) {
        // When openEditor is set, nothing is saved here; NewTaskDialogActivity receives the title,
        // the extra text and the time. A null date is passed as time 0.
        if (openEditor) {
            final long time = date != null ? date.getTime() : 0L;
            NewTaskDialogActivity.startNewTaskAtTime(this.activity,
                    new GroupItem(AppPrefs.getInboxListingId(), this.activity.getString(R.string.inbox_name), "", 2, null, true),
                    time, title, extra, 1);
        } else {
            // When the task is added directly, the id is created here so the same id can be handed
            // to OrderByObserver below.
            final String taskId = CommonUtils.generateUuid();
            final String listId = AppPrefs.getInboxListingId();
            // A missing date is saved as an empty date string.
            final String dateText = date != null ? DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm") : "";
            this.activity.addTool.addTask(title, taskId, listId, dateText, extra);
            // The toast always names the inbox, because every task from this path goes to the
            // inbox listing id.
            CommonUtils.showCenteredToast(this.activity.getString(R.string.task_added_to, "收件箱"));
            // The new task id goes in a StringBuilder to OrderByObserver. That observer reacts to
            // the inbox list's order setting.
            final StringBuilder builder = new StringBuilder(taskId);
            // The activity is the lifecycle owner, so this observation ends with the activity's
            // lifecycle.
            this.activity.selectTool.getOrderSetting(listId).observe(this.activity, new OrderByObserver(this.activity, builder, listId));
        }
    }

    public ProVoiceInputListener(final ProActivity activity) {
        this.activity = activity;
    }
}
