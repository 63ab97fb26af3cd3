/*
 * When run, refreshes the search activity's results through its static updateSearchResults.
 */
package app.search.listener;

import com.rallarex.todolist.ui.search.SearchActivity;

public class SearchLoadRunnable implements Runnable {
    public final SearchActivity activity;

    public SearchLoadRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SearchActivity.updateSearchResults(activity);
    }
}
