/*
 * Updates an existing FilterListingTb through the repository's updateTool when run is called. The
 * filter reference itself is held, so edits made to it before run are included in the update.
 */
package app.presenter;

import com.rallarex.todolist.db.entity.FilterListingTb;

public final class FilterUpdateTask implements Runnable {
    public final LocalDataPresenter repository;
    public final FilterListingTb filter;

    @Override
    public final void run() {
        LocalDataPresenter repository = this.repository;
        FilterListingTb filter = this.filter;
        repository.updateTool.updateFilterListing(filter);
    }

    public FilterUpdateTask(LocalDataPresenter repository, FilterListingTb filter) {
        this.repository = repository;
        this.filter = filter;
    }
}
