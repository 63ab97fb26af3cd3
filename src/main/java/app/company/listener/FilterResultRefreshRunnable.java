/*
 * Stops the swipe-to-refresh spinner on the filter-result screen; it changes a view, so it must
 * run on the UI thread.
 */
package app.company.listener;

import com.rallarex.todolist.company.activity.CompanyFilterResultActivity;

public final class FilterResultRefreshRunnable implements Runnable {
    public final CompanyFilterResultActivity activity;

    public FilterResultRefreshRunnable(CompanyFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
