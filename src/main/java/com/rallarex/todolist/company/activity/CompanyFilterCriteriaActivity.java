/*
 * Screen for editing the criteria of a SizerModel. The model arrives sticky on
 * "live_event_edit_filter_criteria", posted by CompanyCreateNewFilterActivity before it starts
 * this screen, and is handled by FilterCriteriaObserver. On back, if a criteria map exists, saving
 * goes to the presenter instead of closing. The presenter answers through showSizer, which posts
 * the result on "key_sizer_model" back to the create screen and then finishes.
 */
package com.rallarex.todolist.company.activity;

import app.company.listener.FilterCriteriaObserver;
import app.company.listener.FilterCriteriaTitleListener;
import app.view.SizerView;
import app.presenter.SizerFilterPresenter;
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

public class CompanyFilterCriteriaActivity extends RxBaseActivity<SizerFilterPresenter> implements SizerView {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.title_filter_criteria)
    public NewTitleLayout newTitleLayout;
    public FilterCriteriaAdapter criteriaAdapter;
    /**
     * Keeps insertion order of its keys. While it is null, back closes the screen directly and
     * nothing is saved.
     */
    public LinkedHashMap<String, List<FilterCriteriaModel>> criteriaMap;


    /**
     * The create screen observes this key non-sticky while it stays alive underneath, so posting
     * before finish delivers the model to it.
     */
    @Override
    public void showSizer(SizerModel sizerModel){
        LiveEventBus.get("key_sizer_model", SizerModel.class).post(sizerModel);
        finish();
    }


    @Override
    public void initView2() {
        newTitleLayout.setOnNewTitleClickListener(new FilterCriteriaTitleListener(this));
        LiveEventBus.get("live_event_edit_filter_criteria", SizerModel.class)
                .observeSticky(this, new FilterCriteriaObserver(this));

    }


    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        // The built component is not used; SizerFilterPresenter is created without any API. The
        // component is still built after the null check.
        builder.build();
        presenter = new SizerFilterPresenter();

    }


    @Override
    public void onBackPressed() {
        // When a map exists, back does not close the screen; closing waits for the presenter to
        // call showSizer.
        if (criteriaMap != null) {
            presenter.saveSizerFilters(criteriaMap);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_criteria;
    }
}
