/*
 * Runnable that reloads filtered tasks from the listing already stored on the activity, so
 * host.filterListing must be set first, as FilterLoadTask does.
 */
package app.ui.listeners;

import com.rallarex.todolist.ui.FilterResultActivity;

public final class FilterResultRefresher implements Runnable {
    public final FilterResultActivity activity;

    @Override
    public final void run() {
        FilterResultActivity host = activity;
        host.loadFilteredTasks(host.selectTool, host.filterListing.getFilter_rule(), host.filterListing.getFilter_type());
    }

    public FilterResultRefresher(FilterResultActivity activity) {
        this.activity = activity;
    }
}
