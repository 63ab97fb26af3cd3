/*
 * Turns the task list observed for a label screen into inbox rows, once per dataChanged request.
 * Unfinished tasks are converted first, removed from the incoming list, and sorted by date or by
 * title according to the label's order type. Whatever remains produces a finished header whose
 * nested rows are the finished tasks. The screen is then redrawn through refreshList.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.ui.home.listener.InboxDateComparator;
import app.util.CommonUtils;
import app.util.InboxTitleComparator;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.SameBaseActivity;
import com.rallarex.todolist.ui.home.model.InboxItemModel;

import java.util.Collections;
import java.util.List;

public final class SameBaseListObserver implements Observer {
    public final SameBaseActivity activity;

    @Override
    public final void onChanged(Object o) {
        SameBaseActivity sameBaseActivity = this.activity;
        // The emitted list object is changed in place below, so anything else holding it sees the
        // unfinished tasks removed.
        List list = (List)o;
        // The rebuild runs once per setting of dataChanged. All three lists are emptied first, so
        // rows never duplicate.
        if (sameBaseActivity.dataChanged) {
            sameBaseActivity.dataChanged = false;
            if (sameBaseActivity.inboxItems.size() > 0) {
                sameBaseActivity.inboxItems.clear();
            }
            if (sameBaseActivity.finishedItems.size() > 0) {
                sameBaseActivity.finishedItems.clear();
            }
            if (sameBaseActivity.tempItems.size() > 0) {
                sameBaseActivity.tempItems.clear();
            }
            // Walk backwards so unfinished tasks can be removed from the list while iterating
            for (int i = list.size() - 1; i >= 0; --i) {
                TaskListModel taskModel = (TaskListModel)list.get(i);
                // Only isFinish 0 counts as unfinished here. Every other value stays in the list
                // for the finished pass.
                if (taskModel.getIsFinish() != 0) continue;
                InboxItemModel inboxItemModel = new InboxItemModel(taskModel.getTodoId(), false, taskModel.getIsFinish(), taskModel.getTodoTitle(), taskModel.getBelongDate(), "", null, 0);
                inboxItemModel.setLocation(taskModel.getLocation());
                inboxItemModel.setStructuredLocation(taskModel.getStructuredLocation());
                inboxItemModel.setIsMark(taskModel.getIsMark());
                inboxItemModel.setListingName(taskModel.getListingName());
                inboxItemModel.setModel(taskModel);
                inboxItemModel.setNotice_time(taskModel.getNoticeTime());
                inboxItemModel.setEntity(CommonUtils.toTodoEntityFromTask(taskModel));
                List<LabelData> labelList = taskModel.getLabelList();
                if (labelList != null) {
                    inboxItemModel.setLabelList(labelList);
                }
                inboxItemModel.setIsSkipHoliday(taskModel.getIsSkipHoliday());
                inboxItemModel.setIsSkipWeekend(taskModel.getIsSkipWeekend());
                inboxItemModel.setRecurrenceRule(taskModel.getRecurrenceRule());
                inboxItemModel.setRecurrenceEndDate(taskModel.getRecurrenceEndDate());
                sameBaseActivity.inboxItems.add(inboxItemModel);
                // Take three tasks where indices 2 and 0 are unfinished. Index 2 is removed first,
                // so index 0 still points at its original task when the loop reaches it.
                list.remove(taskModel);
            }
            // Order type 1 sorts by date and type 2 by title. Any other value keeps the reversed
            // input order produced by the backward walk.
            if (sameBaseActivity.currentLabel.getOrder_type() == 1) {
                Collections.sort(sameBaseActivity.inboxItems, InboxDateComparator.INSTANCE);
            } else if (sameBaseActivity.currentLabel.getOrder_type() == 2) {
                Collections.sort(sameBaseActivity.inboxItems, InboxTitleComparator.INSTANCE);
            }
            // The header is added whenever any task remains, even if none has isFinish 1. In that
            // case it carries an empty finishedItems.
            if (list.size() > 0) {
                InboxItemModel header = new InboxItemModel("0", false, 1, "", "", sameBaseActivity.getString(R.string.finished_title), null, 0);
                sameBaseActivity.inboxItems.add(header);
                // This pass runs forward, so finished rows keep the order in which they remain in
                // the input.
                for (int i = 0; i < list.size(); ++i) {
                    TaskListModel taskListModel = (TaskListModel)list.get(i);
                    if (taskListModel.getIsFinish() != 1) continue;
                    InboxItemModel inboxItem = new InboxItemModel(taskListModel.getTodoId(), false, taskListModel.getIsFinish(), taskListModel.getTodoTitle(), taskListModel.getBelongDate(), "", null, 0);
                    inboxItem.setLocation(taskListModel.getLocation());
                    inboxItem.setStructuredLocation(taskListModel.getStructuredLocation());
                    inboxItem.setListingName(taskListModel.getListingName());
                    inboxItem.setIsMark(taskListModel.getIsMark());
                    inboxItem.setModel(taskListModel);
                    inboxItem.setNotice_time(taskListModel.getNoticeTime());
                    inboxItem.setEntity(CommonUtils.toTodoEntityFromTask(taskListModel));
                    List<LabelData> labelList = taskListModel.getLabelList();
                    if (labelList != null) {
                        inboxItem.setLabelList(labelList);
                    }
                    inboxItem.setIsSkipHoliday(taskListModel.getIsSkipHoliday());
                    inboxItem.setIsSkipWeekend(taskListModel.getIsSkipWeekend());
                    inboxItem.setRecurrenceRule(taskListModel.getRecurrenceRule());
                    inboxItem.setRecurrenceEndDate(taskListModel.getRecurrenceEndDate());
                    sameBaseActivity.finishedItems.add(inboxItem);
                }
                // Finished rows live inside the header rather than in inboxItems.
                header.setDatas(sameBaseActivity.finishedItems);
            }
            sameBaseActivity.refreshList();
        }
    }

    public SameBaseListObserver(SameBaseActivity sameBaseActivity) {
        this.activity = sameBaseActivity;
    }
}
