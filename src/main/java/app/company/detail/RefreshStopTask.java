/*
 * Runnable that ends the company screen's pull-to-refresh animation by calling
 * setRefreshing(false) on the activity's refreshLayout when run.
 */
package app.company.detail;

import com.rallarex.todolist.ui.company.CompanyActivity;

/** Stops the refresh indicator of the company screen. */
public final class RefreshStopTask implements Runnable {
    public final CompanyActivity activity;

    public RefreshStopTask(CompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshLayout.setRefreshing(false);
    }
}
