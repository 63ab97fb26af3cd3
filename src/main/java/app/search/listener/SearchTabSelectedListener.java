/*
 * Changes what the search result list shows when a tab is selected. Tab 0 rebuilds results through
 * SearchActivity.updateSearchResults, while tabs 1, 2 and 3 show the stored task, listing and
 * label results. A non-empty stored list replaces the adapter data. An empty one clears the data
 * and sets the header view as the empty view.
 */
package app.search.listener;

import com.google.android.material.tabs.TabLayout;
import com.rallarex.todolist.ui.search.SearchActivity;

public class SearchTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SearchActivity activity;

    public SearchTabSelectedListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                SearchActivity.updateSearchResults(activity);
                break;
            case 1:
                // Null results, which the text watcher sets when the query is cleared, leave the
                // adapter showing whatever it already had.
                if (activity.taskResults != null) {
                    if (activity.taskResults.size() > 0) {
                        activity.adapter.setList(activity.taskResults);
                    } else {
                        activity.adapter.setList(null);
                        activity.adapter.setEmptyView(activity.headerView);
                    }
                }
                break;
            case 2:
                if (activity.listingResults != null) {
                    if (activity.listingResults.size() > 0) {
                        activity.adapter.setList(activity.listingResults);
                    } else {
                        activity.adapter.setList(null);
                        activity.adapter.setEmptyView(activity.headerView);
                    }
                }
                break;
            case 3:
                if (activity.labelResults != null) {
                    if (activity.labelResults.size() > 0) {
                        activity.adapter.setList(activity.labelResults);
                    } else {
                        activity.adapter.setList(null);
                        activity.adapter.setEmptyView(activity.headerView);
                    }
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Selecting the current tab again does nothing, so the list is not reloaded.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
