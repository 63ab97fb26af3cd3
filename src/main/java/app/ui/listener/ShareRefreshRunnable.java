/*
 * Stops the refresh indicator on the shared-tasks screen when run; it is meant to be posted once
 * loading has finished.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.ShareTaskWithMeActivity;

public final class ShareRefreshRunnable implements Runnable {
    public final ShareTaskWithMeActivity activity;

    @Override
    public final void run() {
        this.activity.refreshLayout.setRefreshing(false);
    }

    public ShareRefreshRunnable(final ShareTaskWithMeActivity activity) {
        this.activity = activity;
    }
}
