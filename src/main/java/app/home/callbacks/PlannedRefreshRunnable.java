/*
 * Finishes a planned fragment load on the UI thread by expanding the adapter's groups, dismissing
 * the loading dialog and detaching the task observer. Nothing happens while the adapter is null.
 */
package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.PlannedFragment;
import com.rallarex.todolist.ui.home.fragment.PlannedFragmentObserver;

/**
 * Posted by PlannedDateFilter once it has run.
 */
public final class PlannedRefreshRunnable implements Runnable {
    public final PlannedFragmentObserver observer;

    public PlannedRefreshRunnable(PlannedFragmentObserver plannedObserver) {
        this.observer = plannedObserver;
    }

    @Override
    public final void run() {
        PlannedFragmentObserver plannedObserver = this.observer;
        if (plannedObserver.fragment.adapter != null) {
            plannedObserver.fragment.adapter.expandGroups();
            plannedObserver.fragment.loadingDialog.dismiss();
            PlannedFragment plannedFragment = plannedObserver.fragment;
            if (plannedFragment.taskList != null) {
                // Removing the observer and nulling the reference stops this LiveData from
                // delivering again, and a later check on taskList sees null.
                plannedFragment.taskList.removeObserver(plannedFragment.taskObserver);
                plannedObserver.fragment.taskList = null;
            }
        }
    }
}
