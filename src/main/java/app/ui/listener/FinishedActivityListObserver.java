/*
 * Rebuilds a grouped task list on a screen when observed task data changes and a refresh has been
 * requested. A first pass over the task models adds one group per listing id. A second pass, run
 * for each group, collects that group's tasks. With type 0 only unfinished tasks (isFinish 0)
 * count; with type 1 every task that has a listing id counts, and each group's collected list is
 * sorted by completion date. The adapter is created on first use and notified after that, then the
 * empty state is updated and the groups are expanded.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CompleteDateComparator;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FinishedActivityListObserver implements Observer {
    public final FinishedActivity aFinishedActivity;

    public FinishedActivityListObserver(FinishedActivity activity) {
        this.aFinishedActivity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        FinishedActivity activity = this.aFinishedActivity;
        // The emitted value is cast to a list, and each element is cast to TaskListModel in the
        // loops below.
        List models = (List) value;
        // needRefresh is cleared here, so one request rebuilds the list once; later emissions
        // are ignored until it is set again.
        if (activity.needRefresh) {
            activity.needRefresh = false;
            if (activity.finishedModels.size() > 0) {
                // Groups from an earlier build are dropped, so repeated refreshes do not duplicate
                // them.
                activity.finishedModels.clear();
            }

            int i;
            TaskListModel task;
            // Collect the listings of the tasks
            for (i = 0; i < models.size(); ++i) {
                task = (TaskListModel) models.get(i);
                // A task whose listing id is null or empty gets no group and is also skipped in
                // the second pass.
                if (!TextUtils.isEmpty(task.getListingId())) {
                    if (activity.type == 0) {
                        if (task.getIsFinish() == 0) {
                            activity.addListingIfAbsent(task);
                        }
                    } else {
                        activity.addListingIfAbsent(task);
                    }
                }
            }

            // Put each task under its listing
            for (FinishedModel finishedModel : activity.finishedModels) {
                // groupTasks is a new list for each group and is passed to addModelToList together
                // with that group, so each group collects only the tasks that match its listing
                // id.
                ArrayList groupTasks = new ArrayList();
                String listingId = finishedModel.getListingId();
                String taskListingId;

                // Every group rescans all models, so the work grows with the number of groups
                // times the number of tasks.
                for (i = 0; i < models.size(); ++i) {
                    task = (TaskListModel) models.get(i);
                    taskListingId = task.getListingId();
                    if (!TextUtils.isEmpty(taskListingId)&& TextUtils.equals(listingId, taskListingId)){
                        if (activity.type == 0) {
                            if (task.getIsFinish() == 0) {
                                activity.addModelToList(finishedModel, groupTasks, task);
                            }
                        } else {
                            activity.addModelToList(finishedModel, groupTasks, task);
                        }
                    }
                }

                if (activity.type == 1) {
                    // With type 0 no sort is done, and tasks stay in the order the models arrived.
                    Collections.sort(groupTasks, CompleteDateComparator.INSTANCE);
                }
            }

            // The layout manager, adapter and click listener are set only once. Later refreshes
            // refill the same finishedModels list the adapter was built with, so notifying it is
            // enough.
            if (activity.finishedAdapter==null){
                activity.finishedRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                activity.finishedAdapter = new FinishedAdapter(activity, activity.finishedModels);
                activity.finishedRecycler.setAdapter(activity.finishedAdapter);
                activity.finishedAdapter.listener = activity;
            }else{
                activity.finishedAdapter.notifyDataSetChanged();
            }

            activity.updateEmptyState(activity.finishedModels);
            FinishedAdapter finishedAdapter = activity.finishedAdapter;
            // type is copied to the adapter's listingType before expandGroups so the expansion uses
            // the current type.
            finishedAdapter.listingType = activity.type;
            finishedAdapter.expandGroups();
        }
    }
}
