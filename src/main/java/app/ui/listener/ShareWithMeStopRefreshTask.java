/*
 * Stops the shared-with-me screen's refresh indicator when run; since it changes a view, it has to
 * run on the UI thread.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.ShareWithMeActivity;

public final class ShareWithMeStopRefreshTask implements Runnable {

    public final ShareWithMeActivity activity;

    @Override
    public final void run() {
        activity.refreshLayout.setRefreshing(false);
    }

    public ShareWithMeStopRefreshTask(ShareWithMeActivity activity) {
        this.activity = activity;
    }
}
