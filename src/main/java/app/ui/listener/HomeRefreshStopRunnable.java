/*
 * Runnable that turns off the home screen's refresh indicator by calling setRefreshing(false) on
 * homeRefresh each time it runs.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.HomeActivity;

public final class HomeRefreshStopRunnable implements Runnable {
    public final HomeActivity activity;

    public HomeRefreshStopRunnable(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.homeRefresh.setRefreshing(false);
    }
}
