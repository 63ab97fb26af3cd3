/*
 * Title bar of the filter-criteria screen, where only the left button acts: it saves the
 * activity's criteria map through the presenter. The presenter must be a SizerFilterPresenter for
 * the cast to succeed.
 */
package app.company.listener;

import app.presenter.SizerFilterPresenter;

import com.rallarex.todolist.company.activity.CompanyFilterCriteriaActivity;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;
import com.rallarex.todolist.widget.NewTitleLayout;

import java.util.LinkedHashMap;
import java.util.List;

public class FilterCriteriaTitleListener implements NewTitleLayout.OnNewTitleClickListener {
    public final CompanyFilterCriteriaActivity activity;

    public FilterCriteriaTitleListener(CompanyFilterCriteriaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        LinkedHashMap<String, List<FilterCriteriaModel>> criteria = activity.criteriaMap;
        // A null map skips the save entirely; the other two buttons do nothing.
        if (criteria != null)
            ((SizerFilterPresenter) activity.presenter).saveSizerFilters(criteria);
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onTitleClick() {
    }
}
