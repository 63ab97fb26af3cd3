/*
 * Stops the swipe-to-refresh spinner on the mark-task list; it changes a view, so it must run on
 * the UI thread.
 */
package app.company.listener;

import com.rallarex.todolist.company.activity.CompanyMarkTaskListActivity;

public final class MarkTaskRefreshRunnable implements Runnable {
    public final CompanyMarkTaskListActivity activity;

    public MarkTaskRefreshRunnable(CompanyMarkTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
