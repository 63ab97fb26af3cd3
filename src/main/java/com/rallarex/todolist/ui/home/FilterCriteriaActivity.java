/*
 * Hosts the screen for editing a filter's criteria. initView2 passes title-bar clicks to
 * FilterCriteriaTitleListener and registers a FilterCriteriaObserver for SizerModel values on
 * live_event_edit_filter_criteria. showSizer rebroadcasts a SizerModel on key_sizer_model. On
 * back, a non-null criteriaMap is given to the presenter's saveSizerFilters before the activity
 * closes.
 */
package com.rallarex.todolist.ui.home;

import app.view.SizerView;
import app.presenter.SizerFilterPresenter;
import app.ui.listener.FilterCriteriaTitleListener;
import app.ui.listener.FilterCriteriaObserver;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.sizer.SizerModel;
import com.rallarex.todolist.ui.home.adapter.FilterCriteriaAdapter;
import com.rallarex.todolist.ui.home.model.FilterCriteriaModel;
import com.rallarex.todolist.widget.NewTitleLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * @description: 筛选条件
 */
public class FilterCriteriaActivity extends RxBaseActivity<SizerFilterPresenter> implements SizerView {

    @BindView(R.id.new_title_layout)
    public NewTitleLayout newTitleLayout;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public FilterCriteriaAdapter adapter;
    /**
     * A LinkedHashMap keeps insertion order, so the criteria groups reach saveSizerFilters in the
     * order they were added.
     */
    public LinkedHashMap<String, List<FilterCriteriaModel>> criteriaMap;

    @Override
    public void showSizer(SizerModel sizerModel) {
        LiveEventBus.get("key_sizer_model", SizerModel.class).post(sizerModel);
    }

    @Override
    public void initView2() {

        newTitleLayout.setOnNewTitleClickListener(new FilterCriteriaTitleListener(this));

        // observeSticky also delivers the last value posted before this screen subscribed, so a
        // model sent just before the activity started is not lost.
        LiveEventBus.get("live_event_edit_filter_criteria", SizerModel.class)
                .observeSticky(this, new FilterCriteriaObserver(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sizer_filter_criteria;
    }

    @Override
    public void initPresenter() {
        // 利用Dagger注入
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        builder.build();

        presenter = new SizerFilterPresenter();
    }

    @Override
    public void onBackPressed() {
        // Nothing is saved while criteriaMap is null; super is called either way, so back always
        // closes the screen.
        if (criteriaMap != null) {
            presenter.saveSizerFilters(criteriaMap);
        }
        super.onBackPressed();
    }
}
