/*
 * Turns the loaded SizerModel into filter criteria through the presenter, keeps the resulting map
 * on the activity and builds the list from it. The list gets a vertical LinearLayoutManager, a new
 * FilterCriteriaAdapter filled with the map's values, and an empty padded header.
 */
package app.ui.listener;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.presenter.AppUtils;
import app.presenter.SizerFilterPresenter;
import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.ui.home.FilterCriteriaActivity;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaAdapter;

import java.util.ArrayList;

/**
 * 筛选条件查询结果观察者
 * 将查询到的筛选条件显示到列表中
 */
public final class FilterCriteriaObserver implements Observer {

    public final FilterCriteriaActivity activity;

    public FilterCriteriaObserver(FilterCriteriaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast assumes the observed value is a SizerModel; any other type throws
        // ClassCastException.
        SizerModel data = (SizerModel) value;
        // 将查询结果写入筛选条件映射表
        activity.criteriaMap = ((SizerFilterPresenter) activity.presenter).loadSizerFilters(data);
        ArrayList items = new ArrayList<>(activity.criteriaMap.values());

        // 初始化列表布局的RecyclerView
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The header is an empty FrameLayout whose 23dp top and bottom padding only adds space
        // above the first criterion.
        FrameLayout header = new FrameLayout(activity);
        header.setPadding(0, AppUtils.dpToPixels(activity, 23.0f),
                0, AppUtils.dpToPixels(activity, 23.0f));

        // Each emission replaces the layout manager and adapter rather than updating the existing
        // list.
        activity.adapter = new FilterCriteriaAdapter(activity);
        activity.adapter.setList(items);
        activity.adapter.addHeaderView(header);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
