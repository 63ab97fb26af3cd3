/*
 * Stops the activity's refresh indicator by calling setRefreshing(false). Because it is a
 * Runnable, it can be posted to run later.
 */
package app.company.listener;

import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;

public final class RefreshResetRunnable implements Runnable {

    public final Level2LabelTaskListActivity activity;

    public RefreshResetRunnable(Level2LabelTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
