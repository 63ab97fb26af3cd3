/*
 * Each observed SizerModel replaces the activity's model and is pushed to the filter adapter. The
 * confirm button is refreshed only after both are updated, so that it sees the new criteria.
 */
package app.company.listener;

import androidx.lifecycle.Observer;

import com.rallarex.todolist.company.activity.CompanyCreateNewFilterActivity;
import com.rallarex.todolist.model.sizer.SizerModel;

public final class FilterSizerObserver implements Observer {

    public final CompanyCreateNewFilterActivity activity;

    public FilterSizerObserver(CompanyCreateNewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        SizerModel sizerModel = activity.sizerModel = (SizerModel) o;
        activity.filterAdapter.setSizerModel(sizerModel);
        activity.refreshConfirmButton();
    }
}
