package app.home.callbacks;

import com.rallarex.todolist.ui.home.fragment.Planned1Fragment;
import com.rallarex.todolist.ui.home.fragment.Planned1FragmentObserver;

/**
 * Posted by PlannedDateFilter once it has run.
 */
public final class PlannedRefreshRunnable implements Runnable {
    public final Planned1FragmentObserver observer;

    public PlannedRefreshRunnable(Planned1FragmentObserver planned1FragmentObserver) {
        this.observer = planned1FragmentObserver;
    }

    @Override
    public final void run() {
        Planned1FragmentObserver planned1FragmentObserver = this.observer;
        // Without an adapter the whole step is skipped, including dismissing the loading dialog.
        if (planned1FragmentObserver.fragment.adapter != null) {
            planned1FragmentObserver.fragment.adapter.expandGroups();
            planned1FragmentObserver.fragment.loadingDialog.dismiss();
            Planned1Fragment planned1Fragment = planned1FragmentObserver.fragment;
            // Nulling taskList after detaching means a later run skips the removal.
            if (planned1Fragment.taskList != null) {
                planned1Fragment.taskList.removeObserver(planned1Fragment.taskObserver);
                planned1FragmentObserver.fragment.taskList = null;
            }
        }
    }
}
