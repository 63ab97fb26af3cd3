/*
 * Runnable that turns off the permissioned list screen's swipe-to-refresh spinner when it runs.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;

public final class WithPermissionRefreshStopper implements Runnable {
    public final WithPermissionBFSActivity activity;

    public WithPermissionRefreshStopper(WithPermissionBFSActivity withPermissionBFSActivity) {
        this.activity = withPermissionBFSActivity;
    }

    @Override
    public final void run() {
        this.activity.swipeRefresh.setRefreshing(false);
    }
}
