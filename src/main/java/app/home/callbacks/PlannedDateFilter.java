/*
 * Filters a task list into planned models that fall inside a date window set by the fragment's
 * first planned models, then posts a refresh to the UI thread. It rebuilds fragment.cachedModels
 * from scratch and parses each task's belong date with or without a time part. Each matching task
 * is wrapped in a new PlannedModel that carries its location, mark, listing and the task itself.
 * With no planned models it skips filtering and only posts the refresh, leaving cachedModels as it
 * was.
 */
package app.home.callbacks;

import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.fragment.PlannedFragmentObserver;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlannedDateFilter implements Runnable {
    public final PlannedFragmentObserver observer;
    public final List tasks;

    public PlannedDateFilter(PlannedFragmentObserver plannedObserver, List list) {
        this.observer = plannedObserver;
        this.tasks = list;
    }

    @Override
    public final void run() {
        PlannedFragmentObserver plannedObserver = this.observer;
        List list = this.tasks;
        // With no planned models there is no window to test against.
        if (plannedObserver.fragment.plannedModels.size() <= 0 || plannedObserver.fragment.plannedModels.size() <= 0) {
            // runOnUiThread moves the adapter and dialog work of PlannedRefreshRunnable onto the
            // UI thread, whatever thread this runs on.
            plannedObserver.fragment.activity.runOnUiThread(new PlannedRefreshRunnable(plannedObserver));
            return;
        }
        // A new list replaces cachedModels before filling, so matches from earlier runs are
        // dropped.
        plannedObserver.fragment.cachedModels = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            long date;
            if (it.hasNext()) {
                TaskListModel taskListModel = (TaskListModel) it.next();
                String belongDate = taskListModel.getBelongDate();
                // A colon marks a value that carries a time, e.g. one ending in " 09:30", which is
                // parsed with the HH:mm pattern; otherwise only the date pattern is used.
                if (belongDate.contains(":")) {
                    date = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
                } else {
                    date = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
                }
                // Since the empty case returned above, this branch means exactly one planned
                // model.
                if (plannedObserver.fragment.plannedModels.size() - 1 <= 0) {
                    // A single entry covers one day starting at its date
                    if (plannedObserver.fragment.plannedModels.size() - 1 == 0 && date >= ((PlannedModel) plannedObserver.fragment.plannedModels.get(0)).getTaskDate() && date <= ((PlannedModel) plannedObserver.fragment.plannedModels.get(0)).getTaskDate() + 86400000L) {
                        // The wrapper gets the task's id, title, listing name and parsed date,
                        // plus the same fixed values used for range matches below.
                        PlannedModel plannedModel = new PlannedModel(taskListModel.getTodoId(), taskListModel.getTodoTitle(), taskListModel.getListingName(), date, false, 1, "", null);
                        plannedModel.setLocation(taskListModel.getLocation());
                        plannedModel.setStructuredLocation(taskListModel.getStructuredLocation());
                        plannedModel.setModel(taskListModel);
                        plannedModel.setIsMark(taskListModel.getIsMark());
                        plannedModel.setListingId(taskListModel.getListingId());
                        plannedObserver.fragment.cachedModels.add(plannedModel);
                    }
                } else if (date >= (((PlannedModel) plannedObserver.fragment.plannedModels.get(0)) != null ? ((PlannedModel) plannedObserver.fragment.plannedModels.get(0)).getTaskDate() : 0L) && date < (((PlannedModel) plannedObserver.fragment.plannedModels.get(1)) != null ? ((PlannedModel) plannedObserver.fragment.plannedModels.get(1)).getTaskDate() : 0L)) {
                    PlannedModel rangeModel = new PlannedModel(taskListModel.getTodoId(), taskListModel.getTodoTitle(), taskListModel.getListingName(), date, false, 1, "", null);
                    rangeModel.setLocation(taskListModel.getLocation());
                    rangeModel.setStructuredLocation(taskListModel.getStructuredLocation());
                    rangeModel.setModel(taskListModel);
                    rangeModel.setIsMark(taskListModel.getIsMark());
                    rangeModel.setListingId(taskListModel.getListingId());
                    plannedObserver.fragment.cachedModels.add(rangeModel);
                }
            } else {
                break;
            }
        }
        plannedObserver.fragment.activity.runOnUiThread(new PlannedRefreshRunnable(plannedObserver));
    }
}
