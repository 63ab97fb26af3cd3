/*
 * Builds a new FilterListingTb row from a type, a name and an optional SizerModel rule, then hands
 * it to the repository's addTool to be added. All inputs are captured in the constructor and
 * nothing happens until run is called.
 */
package app.presenter;

import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.model.sizer.SizerModel;
import app.util.CommonUtils;
import app.util.DateUtils;

import java.util.Objects;

public final class AddFilterListingTask implements Runnable {
    public final LocalDataPresenter repository;
    public final int type;
    public final String name;
    public final SizerModel rule;

    @Override
    public final void run() {
        LocalDataPresenter repository = this.repository;
        int type = this.type;
        String name = this.name;
        SizerModel rule = this.rule;
        String filterRule;
        // Throws a NullPointerException before any row is built if no repository was given.
        Objects.requireNonNull(repository);
        FilterListingTb filter = new FilterListingTb();
        String uuid = CommonUtils.generateUuid();
        filter.setFilter_uuid(uuid);
        filter.setFilter_type(type);
        filter.setFilter_name(name);
        // One formatted timestamp is used for both creation and update time, so a new row starts
        // with the two equal.
        String now = DateUtils.getInstance().formatDateTime(System.currentTimeMillis());
        filter.setCreate_time(now);
        filter.setUpdate_time(now);
        // A null rule is stored as an empty string; any other rule is serialized to JSON with the
        // repository's Gson.
        if (rule == null) {
            filterRule = "";
        } else {
            filterRule = repository.gson.toJson(rule);
        }
        filter.setFilter_rule(filterRule);
        repository.addTool.addFilterListing(filter);
    }

    public AddFilterListingTask(LocalDataPresenter repository, int type, String name, SizerModel rule) {
        this.repository = repository;
        this.type = type;
        this.name = name;
        this.rule = rule;
    }
}
