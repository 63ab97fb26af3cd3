package app.ui.listener;

import com.rallarex.todolist.ui.home.RecycleBinActivity;

/**
 * Loads further recycle-bin pages in steps of 20.
 */
public final class RecycleBinLoadMoreListener implements a.b.a.a.a.o.h_2 {
    public final RecycleBinActivity recycleBinActivity;

    public RecycleBinLoadMoreListener(RecycleBinActivity recycleBinActivity) {
        this.recycleBinActivity = recycleBinActivity;
    }

    @Override
    public final void p1() {
        RecycleBinActivity activity = this.recycleBinActivity;
        // Requests stop once the adapter reports the end; page is raised before the request, so it
        // names the page being asked for.
        if (!activity.adapter.loadEnd) {
            activity.page++;
            activity.presenter.loadPage(activity.page, 20);
        }
    }
}
