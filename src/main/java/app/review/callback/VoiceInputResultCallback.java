/*
 * Turns a finished voice input into a task. pendingRefresh, set by the voice touch listeners,
 * picks the target: true means the inbox, and false means the activity's current listing. With
 * openEditor set, the new-task dialog opens for that target. Otherwise the task is added directly,
 * tagged with the screen's label if there is one, announced by toast, and placed first in the
 * target's order via ReviewOrderObserver.
 */
package app.review.callback;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.review.ReviewBaseActivity;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.ArrayList;
import java.util.Date;

/**
 * 语音输入结果回调: 打开新建任务对话框, 或直接添加任务并更新清单排序.
 */
public final class VoiceInputResultCallback implements VoiceInputView.CreateEventCallback {
    public final ReviewBaseActivity activity;

    public VoiceInputResultCallback(ReviewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateEvent(String title, Date date, String content, boolean openEditor) {
        // needsRebuild is set on both paths, including the early return for the editor.
        activity.needsRebuild = true;
        if (openEditor) {
            // Without a recognized date, the dialog receives 0 as the time.
            long createTime = date != null ? date.getTime() : 0;
            if (activity.pendingRefresh) {
                NewTaskDialogActivity.startNewTaskAtTime(activity,
                    new GroupItem(AppPrefs.getInboxListingId(),
                        activity.getString(R.string.label_inbox),
                        "", 2, null, true),
                    createTime, title, content, 2);
            } else {
                // currentGroup must be set whenever pendingRefresh is false, because it is passed
                // to the dialog here and read for the toast below.
                NewTaskDialogActivity.startNewTaskAtTime(activity, activity.currentGroup, createTime, title, content, 2);
            }
            return;
        }

        String uuid = CommonUtils.generateUuid();
        String listingId = activity.pendingRefresh
            ? AppPrefs.getInboxListingId() : activity.listingId;
        ArrayList<TodoLabelEntity> labels = new ArrayList<>();
        // With labelInfo present, the new task gets one link from that label to the new uuid;
        // otherwise the label list stays empty.
        LabelListModel label = activity.labelInfo;
        if (label != null) {
            String labelId = label.getLabelId();
            TodoLabelEntity entity = new TodoLabelEntity();
            entity.setLabelId(labelId);
            entity.setTodoId(uuid);
            labels.add(entity);
        }

        String belongDate = "";
        if (date != null) {
            // Dates are kept to the minute; with no date, belongDate stays empty.
            belongDate = DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm");
        }
        activity.addTool.addTask(title, uuid, listingId, belongDate, content, labels);
        CommonUtils.showCenteredToast(activity.getString(R.string.toast_task_added,
            activity.pendingRefresh ? "收件箱" : activity.currentGroup.getContent()));

        // The new uuid leads the order string for the target listingId. ReviewOrderObserver writes
        // it at most once, guarded by isEditing.
        StringBuilder order = new StringBuilder(uuid);
        activity.selectTool.getOrderSetting(listingId)
            .observe(activity, new ReviewOrderObserver(activity, order, listingId));
    }
}
