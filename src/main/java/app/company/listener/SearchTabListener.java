/*
 * Switches the search result list when a tab is selected on the company search screen. Tab 0 calls
 * refreshList, and tabs 1, 2 and 3 put the stored task, listing and label results into the shared
 * result adapter. Unselecting or reselecting a tab does nothing.
 */
package app.company.listener;

import com.google.android.material.tabs.TabLayout;
import com.rallarex.todolist.company.activity.CompanySearchActivity;

/**
 * 搜索结果 Tab 切换监听器。
 */
public class SearchTabListener implements TabLayout.OnTabSelectedListener {

    public final CompanySearchActivity activity;

    public SearchTabListener(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any position above 3 matches no case and leaves the list unchanged.
        switch (tab.getPosition()) {
            case 0:
                CompanySearchActivity.refreshList(activity);
                break;
            case 1:
                // A null result list leaves the adapter untouched; only a non-null empty list
                // clears it and shows the empty view.
                if (activity.taskResults != null) {
                    if (activity.taskResults.size() > 0) {
                        activity.resultAdapter.setList(activity.taskResults);
                    } else {
                        // The list is emptied before the empty view is set, so rows from the
                        // previous tab do not stay visible.
                        activity.resultAdapter.setList(null);
                        activity.resultAdapter.setEmptyView(activity.emptyView);
                    }
                }
                break;
            case 2:
                if (activity.listingResults != null) {
                    if (activity.listingResults.size() > 0) {
                        activity.resultAdapter.setList(activity.listingResults);
                    } else {
                        activity.resultAdapter.setList(null);
                        activity.resultAdapter.setEmptyView(activity.emptyView);
                    }
                }
                break;
            case 3:
                if (activity.labelResults != null) {
                    if (activity.labelResults.size() > 0) {
                        activity.resultAdapter.setList(activity.labelResults);
                    } else {
                        activity.resultAdapter.setList(null);
                        activity.resultAdapter.setEmptyView(activity.emptyView);
                    }
                }
                break;
        }
    }

    /**
     * This is left empty, so the list shown for the previous tab stays until another tab's case
     * replaces it.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * This is left empty, so tapping the current tab again does not refresh or reload its results.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
