/*
 * Turns a finished voice input into an inbox task. With openEditor set, it opens the new-task
 * dialog for the inbox with the recognized title, content and time. Otherwise it adds the task
 * straight to the inbox, shows a toast, and hands the new id to ListingOrderObserver so the task
 * is placed first in the inbox order.
 */
package app.review.callback;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewListingActivity;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.Date;

/**
 * 语音输入结果回调: 打开新建任务对话框, 或直接把任务添加到收件箱并更新排序.
 */
public final class ListingVoiceInputCallback implements VoiceInputView.CreateEventCallback {
    public final ReviewListingActivity activity;

    public ListingVoiceInputCallback(ReviewListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateEvent(String title, Date date, String content, boolean openEditor) {
        if (openEditor) {
            // Without a recognized date, the dialog gets 0 as its time.
            long createTime = date != null ? date.getTime() : 0;
            NewTaskDialogActivity.startNewTaskAtTime(activity,
                new GroupItem(AppPrefs.getInboxListingId(),
                    activity.getString(R.string.label_inbox),
                    "", 2, null, true), createTime, title, content, 1);
        } else {
            String uuid = CommonUtils.generateUuid();
            String listingId = AppPrefs.getInboxListingId();
            String belongDate = "";
            if (date != null) {
                // belongDate stays empty when no date was recognized; otherwise it is formatted to
                // the minute, as "yyyy-MM-dd HH:mm".
                belongDate = DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm");
            }
            activity.addTool.addTask(title, uuid, listingId, belongDate, content);
            CommonUtils.showCenteredToast(activity.getString(R.string.toast_task_added, "收件箱"));
            StringBuilder order = new StringBuilder(uuid);
            // ListingOrderObserver writes only while activity.needsRefresh is false, and this path
            // does not reset that flag before observing.
            activity.selectTool.getOrderSetting(listingId).observe(activity, new ListingOrderObserver(activity, order, listingId));
        }
    }
}
