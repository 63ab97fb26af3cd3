/*
 * Turns a voice-input result into a task on the planned screen. Both branches pick the time in the
 * same order: the spoken time first, then the time selected in arrangeFragment, then the current
 * time. A note request opens the new-task dialog at that time. Otherwise the task is added to the
 * inbox listing at once and a toast confirms it. The listing's order setting is then observed with
 * a PlannedOrderSettingObserver that holds the new uuid.
 */
package app.ui.listener;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Date;

public final class PlannedVoiceInputListener implements VoiceInputView.CreateEventCallback {

    public final PlannedActivity activity;

    public PlannedVoiceInputListener(PlannedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreateEvent(String title, Date time, String description, boolean takeNote) {
        if (takeNote) {
            // For example, with no spoken time and 09:00 selected in the fragment, 09:00 is used;
            // a spoken 14:30 overrides both.
            long selectedTime = System.currentTimeMillis();
            if (activity.arrangeFragment != null)
                selectedTime = activity.arrangeFragment.getSelectedTimeMillis();
            if (time != null)
                selectedTime = time.getTime();
            NewTaskDialogActivity.startNewTaskAtTime(activity, null, selectedTime, title, description, 3);
        } else {
            String uuid = CommonUtils.generateUuid();
            String listingId = AppPrefs.getInboxListingId();
            String timeStr = "";
            long selectedTime = System.currentTimeMillis();
            if (activity.arrangeFragment != null)
                selectedTime = activity.arrangeFragment.getSelectedTimeMillis();
            if (time != null)
                selectedTime = time.getTime();
            // Always non-empty here, unlike on the nearby screen, because some time is always
            // chosen above.
            timeStr = DateUtils.getInstance().formatMillis(selectedTime, "yyyy-MM-dd HH:mm");
            activity.addTool.addTask(title, uuid, listingId, timeStr, description);
            CommonUtils.showCenteredToast(activity.getString(R.string.task_create_msg, "收件箱"));
            StringBuilder sb = new StringBuilder(uuid);
            // Created on demand so the observe call below never gets a null tool.
            if (activity.selectTool == null) {
                activity.selectTool = new DBSelectTool(activity);
            }
            activity.selectTool.getOrderSetting(listingId).observe(activity, new PlannedOrderSettingObserver(activity, sb, listingId));
        }
    }
}
