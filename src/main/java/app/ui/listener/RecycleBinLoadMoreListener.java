/*
 * Loads the next recycle-bin page when the list asks for more, 20 entries per page.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.RecycleBinActivity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

public final class RecycleBinLoadMoreListener implements OnLoadMoreListener {
    public final RecycleBinActivity recycleBinActivity;

    public RecycleBinLoadMoreListener(RecycleBinActivity recycleBinActivity) {
        this.recycleBinActivity = recycleBinActivity;
    }

    @Override
    public final void onLoadMore() {
        RecycleBinActivity activity = this.recycleBinActivity;
        // Once the load-more module reports End, no page is requested and the page counter stays
        // as it is. Otherwise the counter is advanced before the fetch, so page 1 leads to a
        // request for page 2.
        if (activity.adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End) {
            activity.page++;
            activity.presenter.fetchRecycleBin(activity.page, 20);
        }
    }
}
