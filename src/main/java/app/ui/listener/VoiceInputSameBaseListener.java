/*
 * Turns a voice input on the shared base page into a task, first setting dataChanged. For a rule
 * result it opens the new-task dialog; label pages pass currentGroup and currentLabel, and other
 * pages pass a group with the due time, where a normal label swaps the inbox in for currentGroup.
 * For a direct result it saves the task with at most one label link, shows where it was added, and
 * hands the new id to that listing's order setting observer.
 */
package app.ui.listener;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.ui.home.SameBaseActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.VoiceInputView;

import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public final class VoiceInputSameBaseListener implements VoiceInputView.CreateEventCallback {
    public final SameBaseActivity activity;

    public VoiceInputSameBaseListener(SameBaseActivity activity) {
        this.activity = activity;
    }

    @Override public void onCreateEvent(String title, Date date, String repeat, boolean isRule) {
        SameBaseActivity act = activity;
        act.dataChanged = true;
        if (isRule) {
            // due stays 0 when no date came through.
            long due = 0;
            if (date != null) {
                due = date.getTime();
            }
            if (act.isNormalLabel) {
                if (act.pageType == act.labelType) {
                    NewTaskDialogActivity.startNewTaskWithRule(act, act.currentGroup, act.currentLabel, due, title, repeat, 2);
                } else {
                    GroupItem inbox = new GroupItem(AppPrefs.getInboxListingId(), act.getString(R.string.inbox_group_name), "", 2, null, true);
                    NewTaskDialogActivity.startNewTaskAtTime(act, inbox, due, title, repeat, 2);
                }
                // Returning here skips the non-normal branch below, which would otherwise start a
                // second dialog.
                return;
            }
            if (act.pageType == act.labelType) {
                NewTaskDialogActivity.startNewTaskWithRule(act, act.currentGroup, act.currentLabel, due, title, repeat, 2);
            } else {
                NewTaskDialogActivity.startNewTaskAtTime(act, act.currentGroup, due, title, repeat, 2);
            }
        } else {
            String todoId = CommonUtils.generateUuid();
            String listingId = act.listingId;
            // Normal-label pages save into the inbox, and other pages save into the activity's
            // listingId.
            if (act.isNormalLabel) {
                listingId = AppPrefs.getInboxListingId();
            }
            ArrayList<TodoLabelEntity> lbls = new ArrayList<>();
            LabelListModel lbl = act.currentLabel;
            // Without a current label the task is saved with an empty label list.
            if (lbl != null) {
                String lid = lbl.getLabelId();
                TodoLabelEntity rel = new TodoLabelEntity();
                rel.setLabelId(lid);
                rel.setTodoId(todoId);
                lbls.add(rel);
            }
            String alarmTime = date != null ? DateUtils.getInstance().formatMillis(date.getTime(), "yyyy-MM-dd HH:mm") : "";
            act.addTool.addTask(title, todoId, listingId, alarmTime, repeat, lbls);
            // The inbox uses a fixed literal; elsewhere currentGroup must be non-null here.
            CommonUtils.showCenteredToast(act.getString(R.string.todo_added_at, act.isNormalLabel ? "收件箱" : act.currentGroup.getContent()));
            StringBuilder sb = new StringBuilder(todoId);
            // The observer adds the new id to the order setting of the listing the task was saved into.
            act.selectTool.getOrderSetting(listingId)
                .observe(act, new SameBaseOrderByObserver(act, sb, listingId));
        }
    }
}
