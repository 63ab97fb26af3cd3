package com.rallarex.todolist.company.activity;

import app.company.view.FilterListingView;
import app.company.presenter.FilterCallback;
import app.company.presenter.FilterListingPresenter;
import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.company.listener.FilterListItemClickListener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.FilterListingTb;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.ui.home.adapter.FilterAdapter;

import java.util.List;
import java.util.Objects;

public class CompanyFilterActivity extends RxBaseActivity<FilterListingPresenter> implements FilterListingView {

    public FilterAdapter filterAdapter;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.img_add)
    public ImageView mImgAdd;

    /**
     * Replaces the whole list each time the presenter delivers a result; an empty list brings up
     * the empty view.
     */
    @Override
    public void showFilterListings(List<FilterListingTb> list) {
        filterAdapter.setList(list);
    }

    @Override
    public void initView2() {
        tvTitle.setText("筛选器");

        // Created only once, so the empty view and footer are not added a second time if initView2
        // runs again.
        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter();

            View view = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
            filterAdapter.setEmptyView(view);


            // An empty FrameLayout with 50dp padding above and below, which leaves 100dp of blank
            // space after the last row.
            FrameLayout linearLayout = new FrameLayout(this);
            linearLayout.setPadding(0, AppUtils.dpToPixels(this, 50), 0, AppUtils.dpToPixels(this, 50));
            filterAdapter.addFooterView(linearLayout);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(filterAdapter);

        // Only a stored value of exactly 1 counts as manager; any other value hides the add button
        // and turns off row swiping.
        if (AppPrefs.getIsManager() == 1) {
            mImgAdd.setVisibility(View.VISIBLE);
            filterAdapter.swipeEnabled = true;
        } else {
            mImgAdd.setVisibility(View.GONE);
            filterAdapter.swipeEnabled = false;
        }


        new DbDeleteTool(this);
        filterAdapter.addChildClickViewIds(R.id.item_content, R.id.img_edit, R.id.iv_delete);
        filterAdapter.setOnItemChildClickListener(new FilterListItemClickListener(this));


    }


    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new FilterListingPresenter(api);
    }


    @OnClick(R.id.img_add)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_add) {
            // Posting null replaces any filter left on this sticky key, so the create screen,
            // which reads it sticky, starts with null instead of an earlier filter.
            LiveEventBus.get("event_edit_filter").post(null);
            startActivity(new Intent(CompanyFilterActivity.this, CompanyCreateNewFilterActivity.class));

        }
    }


    /**
     * Fetching on every resume also reloads the list after returning from the create or edit
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe(presenter.api.getCompanyFilterList(), new FilterCallback(presenter));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_listing;
    }
}
