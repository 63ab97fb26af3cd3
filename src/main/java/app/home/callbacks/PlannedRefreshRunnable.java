package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.PlannedFragment;
import com.rallarex.todolist.ui.home.fragment.PlannedFragmentObserver;

/**
 * Posted by PlannedDateFilter once it has run.
 */
public final class PlannedRefreshRunnable implements Runnable {
    public final PlannedFragmentObserver observer;

    public PlannedRefreshRunnable(PlannedFragmentObserver planned1FragmentObserver) {
        this.observer = planned1FragmentObserver;
    }

    @Override
    public final void run() {
        PlannedFragmentObserver planned1FragmentObserver = this.observer;
        // Without an adapter the whole step is skipped, including dismissing the loading dialog.
        if (planned1FragmentObserver.fragment.adapter != null) {
            planned1FragmentObserver.fragment.adapter.expandGroups();
            planned1FragmentObserver.fragment.loadingDialog.dismiss();
            PlannedFragment planned1Fragment = planned1FragmentObserver.fragment;
            // Nulling taskList after detaching means a later run skips the removal.
            if (planned1Fragment.taskList != null) {
                planned1Fragment.taskList.removeObserver(planned1Fragment.taskObserver);
                planned1FragmentObserver.fragment.taskList = null;
            }
        }
    }
}
