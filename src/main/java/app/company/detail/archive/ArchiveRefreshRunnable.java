/*
 * Stops the archive fragment's pull-to-refresh spinner when run. It only hides the indicator and
 * does not reload any data.
 */
package app.company.detail.archive;

import com.rallarex.todolist.ui.company.fragment.CompanyArchiveFragment;

public final class ArchiveRefreshRunnable implements Runnable {
    public final CompanyArchiveFragment fragment;

    public ArchiveRefreshRunnable(CompanyArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
