/*
 * Rebuilds the grouped task list for one label when new task data arrives, but only while the
 * refresh flag is set. The incoming list is round-tripped through Gson into TaskListModel objects.
 * Tasks carrying the activity's label are gathered into one new group, which replaces every group
 * except the "-2" and "-3" entries. The RecyclerView adapter is created on first use and only
 * notified afterwards, then the empty view, view mode and group expansion are updated.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.Level1TaskAllActivity;
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.widget.decoration.FinishedItemDecoration;

import java.util.ArrayList;
import java.util.List;

public final class FinishedListObserver implements Observer {

    public final Level1TaskAllActivity activity;

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        // The flag is cleared before the work, so later emissions are ignored until something sets
        // it again.
        if (this.activity.needsRefresh) {
            activity.needsRefresh = false;
            // Serialising and parsing back converts the raw elements into TaskListModel through
            // the type token.
            List<TaskListModel> models = activity.gson.fromJson(activity.gson.toJson(list), new TaskListTypeToken(activity).getType());
            activity.taskModels = models;
            // Keeps only entries whose task id is "-2" or "-3"; i steps back after each removal
            // because later items shift down. E.g. ids ["-2","a","b"]: removing "a" at 1 moves "b"
            // to 1, and i-- makes the loop read index 1 again.
            for (int i = 0; i < activity.finishedModels.size(); i++) {
                FinishedModel finishedModel = activity.finishedModels.get(i);
                if (!finishedModel.getTaskId().equals("-2") && !finishedModel.getTaskId().equals("-3")) {
                    activity.finishedModels.remove(finishedModel);
                    i--;
                }
            }
            FinishedModel finishedModel = new FinishedModel("0", activity.labelModel.getLabelId(), activity.labelModel.getLabelName(), 0, "", 0, null, false);
            ArrayList groupTasks = new ArrayList();
            // The group's listing id is the label id given to its constructor, so tasks are
            // matched by label.
            String labelId = finishedModel.getListingId();
            for (int taskIndex = 0; taskIndex < models.size(); taskIndex++) {
                TaskListModel taskListModel = models.get(taskIndex);
                taskListModel.getListingId();
                // A task joins the group at most once, because the break stops at its first
                // matching label.
                for (int labelIndex = 0; labelIndex < taskListModel.getLabelList().size(); labelIndex++) {
                    if (TextUtils.equals(labelId, taskListModel.getLabelList().get(labelIndex).getLabelId())) {
                        activity.addTaskToGroup(finishedModel, groupTasks, taskListModel);
                        break;
                    }
                }
            }
            // An empty group is not added, leaving only the kept placeholder entries.
            if (finishedModel.getModels() != null && finishedModel.getModels().size() > 0) {
                activity.finishedModels.add(finishedModel);
            }
            RecyclerView.Adapter<?> adapter = activity.adapter;
            if (adapter == null) {
                // The decoration and layout manager are attached only on the first build, so later
                // refreshes do not stack extra decorations.
                activity.finishedRecycler.addItemDecoration(new FinishedItemDecoration(activity, activity.finishedModels));
                activity.finishedRecycler.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                Level1TaskAllAdapter newAdapter = activity.adapter = new Level1TaskAllAdapter(activity, activity.finishedModels);
                activity.finishedRecycler.setAdapter(newAdapter);
                activity.adapter.actionListener = activity;
            } else {
                adapter.notifyDataSetChanged();
            }
            activity.updateEmptyView(activity.finishedModels);
            Level1TaskAllAdapter taskAllAdapter = activity.adapter;
            taskAllAdapter.viewMode = activity.paramType;
            taskAllAdapter.expandGroups();
        }
    }

    public FinishedListObserver(Level1TaskAllActivity activity) {
        this.activity = activity;
    }
}
