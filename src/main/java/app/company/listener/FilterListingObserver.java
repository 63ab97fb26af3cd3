/*
 * Fills the filter editor from an observed FilterListingTb so that an existing filter can be
 * edited, and ignores null values. It flags the activity as dirty, keeps the listing, parses a
 * non-empty filter_rule JSON into the sizer model and retitles the screen for editing.
 */
package app.company.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.CompanyCreateNewFilterActivity;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.model.sizer.SizerModel;

public final class FilterListingObserver implements Observer {

    public final CompanyCreateNewFilterActivity activity;

    public FilterListingObserver(CompanyCreateNewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object filterListing) {
        final FilterListingTb it = (FilterListingTb) filterListing;
        if (it != null) {
            this.activity.dirty = true;
            this.activity.filterListing = it;
            if (!TextUtils.isEmpty(it.getFilter_rule())) {
                activity.sizerModel = new Gson().fromJson(it.getFilter_rule(),
                        SizerModel.class);
                // filter_type is 1-based while showSelectedRule takes a 0-based index, so type 2
                // selects rule 1. An empty rule leaves both the rule and the sizer model
                // untouched.
                activity.showSelectedRule(it.getFilter_type() - 1);
                activity.filterAdapter.setSizerModel(activity.sizerModel);
            }
            activity.etEnterFilterName.setText(it.getFilter_name());
            it.getFilter_name();
            activity.newTitleLayout.setTitleText(activity.getString(R.string.txt_edit_filter));
        }
    }
}
