/*
 * Runnable that triggers refreshList() on the filter result activity; it reads and changes no
 * filter state itself.
 */
package app.ui.listeners;

import com.rallarex.todolist.ui.FilterResultActivity;
import com.rallarex.todolist.ui.home.SameBaseActivity;

public final class FilterResultSyncTask implements Runnable {
    public final FilterResultActivity activity;

    @Override
    public final void run() {
        SameBaseActivity host = activity;
        int noFilter = FilterResultActivity.NO_FILTER;
        // refreshList is reached through the SameBaseActivity type of the host.
        host.refreshList();
    }

    public FilterResultSyncTask(FilterResultActivity activity) {
        this.activity = activity;
    }
}
