/*
 * Builds the groups in two passes over the emitted tasks. The first pass reduces tasks to one
 * header per non-empty listing id, in first-seen order. The second pass gives each header a child
 * per task of that listing. The first rebuild wires the recycler and creates the adapter; later
 * rebuilds just notify it. Visibility of the recycler and the empty view then follows whether any
 * group exists.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.widget.decoration.FinishedItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.CommonUtils;

/**
 * Rebuilds the grouped recurrence list from task emissions, but only after shouldRefreshOnResume
 * was set.
 * Other emissions are ignored.
 */
public final class RecurrenceListObserver implements Observer {
    public final RecurrenceActivity activity;

    public RecurrenceListObserver(RecurrenceActivity recurrenceActivity) {
        this.activity = recurrenceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        List list = (List) value;
        if (activity.shouldRefreshOnResume) {
            // The flag is cleared before building, so each time it is set, only one emission
            // triggers a rebuild.
            activity.shouldRefreshOnResume = false;
            // Cleared in place because the first rebuild hands this same list object to the
            // adapter and the item decoration.
            if (activity.finishedModels.size() > 0) {
                activity.finishedModels.clear();
            }
            // one group entry per listing
            for (int i = 0; i < list.size(); i++) {
                TaskListModel model = (TaskListModel) list.get(i);
                if (!TextUtils.isEmpty(model.getListingId())) {
                    FinishedModel group = new FinishedModel("0", model.getListingId(), model.getListingName(),
                            model.getIsFinish(), "", 0, null, false);
                    // A linear scan for an existing header: listing ids A, B, A give headers A and
                    // B only, so header building is quadratic in the number of tasks.
                    boolean exists = false;
                    Iterator<FinishedModel> iterator = activity.finishedModels.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getListingId().equals(group.getListingId())) {
                            exists = true;
                            break;
                        }
                    }
                    if (!exists) {
                        activity.finishedModels.add(group);
                    }
                }
            }
            // Second pass: each header scans every task again, so children keep the emission order
            // within their listing.
            for (FinishedModel group : activity.finishedModels) {
                ArrayList<FinishedModel> children = new ArrayList<>();
                String listingId = group.getListingId();
                for (int i = 0; i < list.size(); i++) {
                    TaskListModel task = (TaskListModel) list.get(i);
                    String taskListingId = task.getListingId();
                    // Tasks with an empty listing id never got a header, so they appear in no
                    // group.
                    if (!TextUtils.isEmpty(taskListingId) && TextUtils.equals(listingId, taskListingId)) {
                        FinishedModel child = new FinishedModel(task.getTodoId(), task.getListingId(),
                                task.getTodoTitle(), task.getIsFinish(), task.getBelongDate(), 0, null, false);
                        child.setListingName(task.getListingName());
                        child.setLocation(task.getLocation());
                        child.setStructuredLocation(task.getStructuredLocation());
                        child.setIsMark(task.getIsMark());
                        child.setModel(task);
                        child.setEntity(CommonUtils.toTodoEntityFromTask(task));
                        child.setNotice_time(task.getNoticeTime());
                        List<LabelData> labelList = task.getLabelList();
                        if (labelList != null) {
                            child.setLabelList(labelList);
                        }
                        child.setIsSkipHoliday(task.getIsSkipHoliday());
                        child.setIsSkipWeekend(task.getIsSkipWeekend());
                        child.setRecurrenceRule(task.getRecurrenceRule());
                        child.setRecurrenceEndDate(task.getRecurrenceEndDate());
                        children.add(child);
                        // Every header came from a task with this listing id, so each header
                        // receives at least one child and its final children list.
                        group.setModels(children);
                    }
                }
            }
            FinishedAdapter adapter = activity.adapter;
            if (adapter == null) {
                // First rebuild only: the decoration, a vertical non-reversed LinearLayoutManager
                // and the adapter are attached, and the activity becomes the adapter's listener.
                activity.repeatRecycler.addItemDecoration(new FinishedItemDecoration(activity, activity.finishedModels));
                activity.repeatRecycler.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                FinishedAdapter newAdapter = activity.adapter = new FinishedAdapter(activity, activity.finishedModels);
                activity.repeatRecycler.setAdapter(newAdapter);
                activity.adapter.listener = activity;
            } else {
                // Later rebuilds refresh everything, since groups may have been added, removed or
                // reordered.
                adapter.notifyDataSetChanged();
            }
            FinishedAdapter current = activity.adapter;
            // Resets the adapter's listing type to 0 and expands the groups after every rebuild.
            current.listingType = 0;
            current.expandGroups();
            List models = activity.finishedModels;
            // If no emitted task has a listing id, finishedModels is empty and only the empty view
            // shows.
            activity.repeatRecycler.setVisibility(models.size() > 0 ? View.VISIBLE : View.GONE);
            activity.emptyView.setVisibility(models.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }
}
