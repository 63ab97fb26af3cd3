/*
 * Handles the title bar of the create-filter screen: the left button closes it and the right
 * button sends the filter through commitCompanyFilter. An existing filter (dirty set) is sent as
 * an "update" that keeps its uuid, after the form values are copied into it. Otherwise a new "add"
 * request gets a freshly generated uuid. The update branch finishes with RefreshCallback and the
 * add branch with ReloadCallback.
 */
package app.company.listener;

import app.company.presenter.RefreshCallback;
import app.company.presenter.ReloadCallback;
import app.company.presenter.TaskListPresenter;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.rallarex.todolist.company.activity.CompanyCreateNewFilterActivity;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.params.FilterParams;
import com.rallarex.todolist.widget.NewTitleLayout;

public class CreateFilterTitleListener implements NewTitleLayout.OnNewTitleClickListener {
    public final CompanyCreateNewFilterActivity activity;

    public CreateFilterTitleListener(CompanyCreateNewFilterActivity activity) {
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
        // The form values are written into filterListing first and the request is then read back
        // from that entity, so the entity also keeps the edited values.
        if (activity.dirty) {
            activity.filterListing.setFilter_name(activity.etEnterFilterName.getText().toString());
            activity.filterListing.setFilter_type(activity.selectedRule);
            activity.filterListing.setFilter_rule(new Gson().toJson(activity.sizerModel));
            TaskListPresenter presenter = activity.presenter;
            FilterListingTb filterListing = activity.filterListing;
            FilterParams params = new FilterParams();
            params.op_type = "update";
            params.filter_uuid = filterListing.getFilter_uuid();
            params.filter_name = filterListing.getFilter_name();
            // The int type is sent as its decimal string, e.g. 3 becomes "3".
            params.filter_type = "" + filterListing.getFilter_type();
            params.filter_rule = filterListing.getFilter_rule();
            presenter.subscribe(presenter.api.commitCompanyFilter(params), new RefreshCallback(presenter));
        } else {
            TaskListPresenter presenter = activity.presenter;
            SizerModel sizerModel = activity.sizerModel;
            String filterName = activity.etEnterFilterName.getText().toString();
            int filterType = activity.selectedRule;
            FilterParams params = new FilterParams();
            params.op_type = "add";
            params.filter_uuid = CommonUtils.generateUuid();
            params.filter_type = filterType + "";
            params.filter_name = filterName;
            // With no sizer model, the rule is sent as an empty string instead of being
            // serialized.
            if (sizerModel == null) {
                params.filter_rule = "";
            } else {
                params.filter_rule = presenter.gson.toJson(sizerModel);
            }
            presenter.subscribe(presenter.api.commitCompanyFilter(params), new ReloadCallback(presenter));
        }
    }
}
