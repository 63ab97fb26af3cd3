/*
 * Turns a voice-input result into a task for the nearby screen. A note request opens the new-task
 * dialog filled with the spoken title, description and time. Otherwise the task is saved straight
 * into the inbox listing and a toast confirms it. The listing's order setting is then observed
 * with a NearbyOrderSettingObserver, which gets a builder holding the new uuid.
 */
package app.ui.listener;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Date;

public class NearbyVoiceInputListener implements VoiceInputView.CreateEventCallback  {

    public final NearbyActivity activity;
    public NearbyVoiceInputListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateEvent(String title, Date date, String description, boolean takeNote) {
        if(takeNote) {
            activity.shouldReload = true;
            // Zero is passed on when no time was spoken.
            long selectedTime = 0;
            if(date != null) {
                selectedTime = date.getTime();
            }
            NewTaskDialogActivity.startNewTaskAtTime(activity,null,selectedTime,title,description,0);

        } else {
            String listingId = AppPrefs.getInboxListingId();
            String uuid = CommonUtils.generateUuid();
            // Stays empty when no time was spoken, so addTask receives an empty time string.
            String timeStr = "";
            if(date != null) {
                long selectedTime = date.getTime();
                timeStr = DateUtils.getInstance().formatMillis(selectedTime, "yyyy-MM-dd HH:mm");
            }
            activity.addTool.addTask(title, uuid, listingId, timeStr, description);

            CommonUtils.showCenteredToast(activity.getString(R.string.task_create_msg, "收件箱"));
            StringBuilder sb = new StringBuilder(uuid);
            // selectTool must already be set on the activity, because this listener does not
            // create it.
            activity.selectTool.getOrderSetting(listingId).observe(activity, new NearbyOrderSettingObserver(this, sb, listingId));
        }
    }

}
