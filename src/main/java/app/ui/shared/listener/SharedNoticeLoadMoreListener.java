/*
 * Load-more callback for the notice list. It raises the activity's page counter before asking the
 * presenter for that page, so a counter at 1 requests page 2. The counter is not lowered here if
 * loading fails.
 */
package app.ui.shared.listener;

import com.rallarex.todolist.ui.shared.SharedNoticeActivity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class SharedNoticeLoadMoreListener implements OnLoadMoreListener {

    public final SharedNoticeActivity sharedNoticeActivity;
    public SharedNoticeLoadMoreListener(SharedNoticeActivity sharedNoticeActivity) {
        this.sharedNoticeActivity = sharedNoticeActivity;
    }

    @Override
    public void onLoadMore() {
        sharedNoticeActivity.page++;
        sharedNoticeActivity.presenter.loadPageList(sharedNoticeActivity.page);
    }
}
