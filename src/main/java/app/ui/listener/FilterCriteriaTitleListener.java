/*
 * Handles the title bar of the filter-criteria screen. Only the left button does anything: it
 * saves the current criteria through the activity's presenter and closes the screen.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.FilterCriteriaActivity;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;
import com.rallarex.todolist.widget.NewTitleLayout;

import java.util.LinkedHashMap;
import java.util.List;

import app.presenter.SizerFilterPresenter;

/**
 * 筛选条件页面：
 * 标题回调事件
 */
public class FilterCriteriaTitleListener implements NewTitleLayout.OnNewTitleClickListener {
    public final FilterCriteriaActivity activity;

    public FilterCriteriaTitleListener(FilterCriteriaActivity filterCriteriaActivity) {
        this.activity = filterCriteriaActivity;
    }

    @Override
    public void onLeftClick() {
        // The save is skipped when criteriaMap is null, but finish() always runs, so leaving never
        // depends on there being data. The presenter must be a SizerFilterPresenter, or the cast
        // throws. The save call receives the same map object the activity holds.
        FilterCriteriaActivity filterCriteriaActivity = this.activity;
        LinkedHashMap<String, List<FilterCriteriaModel>> criteriaMap = filterCriteriaActivity.criteriaMap;
        if (criteriaMap != null) {
            ((SizerFilterPresenter) filterCriteriaActivity.presenter).saveSizerFilters(criteriaMap);
        }
        filterCriteriaActivity.finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTitleClick() {

    }
}
