/*
 * Runnable that looks up the filter listing for the activity's filterKey, stores it on the
 * activity and loads tasks with its rule and type.
 */
package app.ui.listeners;

import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.ui.FilterResultActivity;

public final class FilterLoadTask implements Runnable {
    public final FilterResultActivity activity;

    @Override
    public final void run() {
        FilterResultActivity host = activity;
        // FilterResultRefresher reads the listing stored here.
        FilterListingTb tb = host.filterListing = host.selectTool.selectFilterListingByFilterUuid(host.filterKey);
        host.loadFilteredTasks(host.selectTool, tb.getFilter_rule(), host.filterListing.getFilter_type());
    }

    public FilterLoadTask(FilterResultActivity activity) {
        this.activity = activity;
    }
}
