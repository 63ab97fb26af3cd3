/*
 * Shows the list of saved filters. initView2 sets the title, attaches a FilterAdapter to the
 * RecyclerView, and observes the filter listing from DBSelectTool, so each emitted list replaces
 * the adapter's contents. Clicks on the row views cl_all, iv_delete and iv_edit go to a
 * FilterActivityItemClickListener that is given a DbDeleteTool. The add button posts a null
 * event_edit_filter event and then opens CreateNewFilterActivity, and initPresenter supplies a
 * DataCachePresenter.
 */
package com.rallarex.todolist.ui.home;

import app.presenter.AppUtils;
import app.presenter.DataCachePresenter;
import app.ui.listener.FilterActivityItemClickListener;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.ui.base.BaseView;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.ui.home.adapter.FilterAdapter;

import java.util.List;
import java.util.Objects;

public class FilterActivity extends RxBaseActivity<DataCachePresenter> implements BaseView {

    public FilterAdapter adapter;
    public static final int defaultCode = 0;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @Override
    public void initView2() {

        tvTitle.setText("筛选器");
        // The adapter and what setEmptyView and addFooterView receive are set up only on the first initView2(). Later
        // calls reuse that adapter instead of handing it new views again.
        if (adapter == null) {
            adapter = new FilterAdapter();
            View headView = LayoutInflater.from(this).inflate(R.layout.head_view_text_view, null);
            adapter.setEmptyView(headView);
            FrameLayout frameLayout = new FrameLayout(this);
            // The footer is an empty FrameLayout whose only content is 50dp of top and bottom
            // padding, which leaves room below the last row; dpToPixels keeps that gap the same
            // physical size at each screen density.
            frameLayout.setPadding(0, AppUtils.dpToPixels(this, 50.0F), 0, AppUtils.dpToPixels(this, 50.0F));
            adapter.addFooterView(frameLayout);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        DBSelectTool tool = new DBSelectTool(this);
        // The Observer is tied to this activity's lifecycle, so new lists reach the adapter only
        // while the screen is active and delivery stops when it is destroyed.
        tool.selectFilterListingAll().observe(this, (Observer<List>) value -> {
            adapter.setList(value);
        });

        DbDeleteTool deleteTool = new DbDeleteTool(this);
        // Only views with these three ids raise child-click events; taps elsewhere on a row are
        // not passed to the listener.
        adapter.addChildClickViewIds(R.id.cl_all, R.id.iv_delete, R.id.iv_edit);
        adapter.setOnItemChildClickListener(new FilterActivityItemClickListener(this, deleteTool));
    }

    @OnClick(R.id.iv_add_filter)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_filter:
                // The null payload is posted before the new screen starts, so listeners on
                // event_edit_filter receive null for the add case.
                LiveEventBus.get("event_edit_filter").post(null);
                startActivity(new Intent(this, CreateNewFilterActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public void initPresenter() {
        // 利用Dagger注入
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Throws a NullPointerException at once if no application component has been registered in
        // the holder.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        builder.build();

        presenter = new DataCachePresenter();
    }
}
