/*
 * Turns a voice-input result into a task. In inbox-only mode it opens the new-task dialog
 * prefilled for the inbox. Otherwise it saves the task straight to the inbox list, shows a toast,
 * and then observes that list's sort setting so that VoiceInputOrderByObserver can merge the new
 * id into its order.
 */
package app.ui.listener;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Date;

/**
 * 语音识别内容回调
 */
public class VoiceInputCallback implements VoiceInputView.CreateEventCallback {

    public final HomeActivity activity;

    public VoiceInputCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateEvent(String content, Date selectTime, String remark, boolean inboxOnly) {
        if (inboxOnly) {
            // A null selectTime is passed on as 0 ms.
            long currentTime = 0;
            if (selectTime != null) {
                currentTime = selectTime.getTime();
            }
            GroupItem item = new GroupItem(AppPrefs.getInboxListingId(), activity.getString(R.string.inbox_name),
                    "", 2, null, true);
            NewTaskDialogActivity.startNewTaskAtTime(activity, item, currentTime, content, remark, 1);
        } else {
            String currentUuid = CommonUtils.generateUuid();
            String listingId = AppPrefs.getInboxListingId();
            String currentData = "";
            // Without a time, the task is saved with an empty date string.
            if (selectTime != null) {
                currentData = DateUtils.getInstance().formatMillis(selectTime.getTime(), "yyyy-MM-dd HH:mm");
            }
            activity.dbAddTool.addTask(content, currentUuid, listingId, currentData, remark);
            CommonUtils.showCenteredToast(activity.getString(R.string.task_added_to, "收件箱"));
            // The builder starts with the new task's id and is handed to the observer, together
            // with the list id.
            StringBuilder builder = new StringBuilder(currentUuid);
            activity.dbSelectTool.getOrderSetting(listingId)
                    .observe(activity, new VoiceInputOrderByObserver(this, builder, listingId));
        }
    }
}
