/*
 * Rebuilds the criteria list each time a SizerModel is observed. The presenter turns the model
 * into the activity's criteria map, and the map's values become the list. Each emission then
 * installs a new layout manager, a new editable FilterCriteriaAdapter and a padded footer,
 * replacing whatever the recycler view held before.
 */
package app.company.listener;

import app.presenter.AppUtils;
import app.presenter.SizerFilterPresenter;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rallarex.todolist.company.activity.CompanyFilterCriteriaActivity;
import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaAdapter;

import java.util.ArrayList;

public final class FilterCriteriaObserver implements Observer {

    public final CompanyFilterCriteriaActivity activity;

    public FilterCriteriaObserver(CompanyFilterCriteriaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object sizerRule) {
        activity.criteriaMap = ((SizerFilterPresenter) activity.presenter).loadSizerFilters(((SizerModel) sizerRule));
        ArrayList criteriaList = new ArrayList(activity.criteriaMap.values());
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        FrameLayout footerView = new FrameLayout(activity);
        // 23 dp is converted to pixels for the screen density, giving the footer equal top and
        // bottom spacing below the last criterion.
        footerView.setPadding(0, AppUtils.dpToPixels(activity, 23.0F), 0,
                AppUtils.dpToPixels(activity, 23.0F));

        activity.criteriaAdapter = new FilterCriteriaAdapter(activity);
        activity.criteriaAdapter.editable = true;

        // The data and footer are set before setAdapter, so the recycler view lays out the
        // complete list on its first pass.
        activity.criteriaAdapter.setList(criteriaList);
        activity.criteriaAdapter.addFooterView(footerView);
        activity.recyclerView.setAdapter(activity.criteriaAdapter);
    }
}
