/*
 * Handles the three title-bar buttons of the filter editor: left closes the screen, the title does
 * nothing, and right saves the filter and then closes. Saving reads the name field, the selected
 * rule index and the criteria model from the activity, turns the model into JSON, and hands the
 * database write to a thread-pool task so it runs off the UI thread.
 */
package app.ui.listener;

import com.google.gson.Gson;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.ui.home.CreateNewFilterActivity;
import com.rallarex.todolist.widget.NewTitleLayout;

import app.presenter.AddFilterListingTask;
import app.presenter.FilterUpdateTask;
import app.presenter.LocalDataPresenter;
import app.util.DateUtils;
import app.util.ThreadPools;

public class CreateFilterTitleListener implements NewTitleLayout.OnNewTitleClickListener {

    public final CreateNewFilterActivity activity;

    public CreateFilterTitleListener(CreateNewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onRightClick() {
        // In edit mode the existing entity is changed in place and stamped with the current time
        // before an update task is queued; otherwise the add task builds a new listing from the
        // raw values.
        if (activity.isEditing) {
            activity.editingFilter.setFilter_name(activity.etEnterFilterName.getText().toString());
            activity.editingFilter.setFilter_type(activity.selectedRuleIndex);
            activity.editingFilter.setFilter_rule(new Gson().toJson(activity.sizerModel));
            LocalDataPresenter presenter = activity.presenter;
            FilterListingTb filter = activity.editingFilter;
            filter.setUpdate_time(DateUtils.getInstance().formatDateTime(System.currentTimeMillis()));
            ThreadPools.getInstance().executor.execute(new FilterUpdateTask(presenter, filter));
        }
        else {
            LocalDataPresenter presenter = activity.presenter;
            SizerModel sizerModel = activity.sizerModel;
            String filterName = activity.etEnterFilterName.getText().toString();
            int filterType = activity.selectedRuleIndex;
            ThreadPools.getInstance().executor.execute(new AddFilterListingTask(presenter, filterType, filterName, sizerModel));
        }
        // execute returns right after queuing, so the screen closes without waiting for the write
        // to finish.
        activity.finish();
    }
}
