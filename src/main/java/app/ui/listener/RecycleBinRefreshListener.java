/*
 * Handles pull-to-refresh on the recycle bin. Outside edit mode it shows the spinner, resets
 * paging to the first page and asks the presenter for 20 items; in edit mode the pull is ignored.
 */
package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallarex.todolist.ui.home.RecycleBinActivity;

public final class RecycleBinRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RecycleBinActivity activity;

    public RecycleBinRefreshListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (!activity.adapter.editMode) {
            activity.swipeRefreshLayout.setRefreshing(true);
            activity.page = 1;
            activity.presenter.fetchRecycleBin(activity.page, 20);
        }
    }
}
