/*
 * Lists share notices page by page, with agree and reject buttons on each row. initView2 asks the
 * presenter for the current page when the network is available, then sets up the adapter with an
 * empty view, load-more and child clicks. The presenter answers through showNotices, and the page
 * field decides whether a reply replaces the list or is appended. The load-more and action
 * listeners both receive this activity.
 */
package com.rallarex.todolist.ui.shared;

import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.presenter.SharedPresenter;
import app.ui.shared.listener.SharedNoticeActionListener;
import app.ui.shared.listener.SharedNoticeLoadMoreListener;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.view.SharedNoticeView;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedNoticeModel;
import com.rallarex.todolist.ui.shared.adapter.SharedNoticeAdapter;

import java.util.List;
import java.util.Objects;

/**
 * Description: 共享通知
 */
public class SharedNoticeActivity extends RxBaseActivity<SharedPresenter> implements SharedNoticeView {

    /**
     * A value of 1 makes showNotices replace the list; any other value makes it append.
     */
    public int page = 1;

    @BindView(R.id.mNoticeRecycler)
    public RecyclerView mRecycler;

    public SharedNoticeAdapter noticeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_shared_notice;
    }

    @Override
    public void initView2() {
        if(tvTitle!=null){
            tvTitle.setText("通知");
        }
        // When offline, only a toast is shown and no request is made, so the list stays on the
        // empty view set below.
        if (AppUtils.isNetworkAvailable(this)) {
            presenter.loadPageList(page);
        } else {
            CommonUtils.showCenteredToast("网络不可用，请检查网络");
        }
        // Initial empty view: a shared empty layout with the notice image and text filled in.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_random_empty, null);
        ImageView image = emptyView.findViewById(R.id.image);
        TextView text = emptyView.findViewById(R.id.text);
        image.setImageResource(R.drawable.bg_notice_empty);
        text.setText(R.string.txt_empty_no_notice);
        noticeAdapter = new SharedNoticeAdapter();
        noticeAdapter.setEmptyView(emptyView);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(noticeAdapter);
        // Load-more is on, and tapping the end footer also triggers it; requests go to
        // SharedNoticeLoadMoreListener.
        noticeAdapter.getLoadMoreModule().setEnableLoadMore(true);
        noticeAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
        noticeAdapter.getLoadMoreModule().setOnLoadMoreListener(new SharedNoticeLoadMoreListener(this));
        // Agree and reject taps in a row go to SharedNoticeActionListener.
        noticeAdapter.addChildClickViewIds(R.id.tvAgree, R.id.tvReject);
        noticeAdapter.setOnItemChildClickListener(new SharedNoticeActionListener(this));

    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new SharedPresenter(api);
    }

    @Override
    public void showNoticeLoading() {

    }

    @Override
    public void hideNoticeLoading() {

    }

    /**
     * A non-empty reply ends the load-more spinner, then replaces the list on page 1 or appends
     * otherwise. A null or empty reply marks loading finished with the end footer left visible. On
     * page 1 it also swaps in the empty-notice layout in place of the view from initView2. For
     * example, page 2 with 0 items keeps the earlier rows and shows the end footer.
     */
    @Override
    public void showNotices(List<SharedNoticeModel> models) {
        if (models != null && models.size() > 0) {
            noticeAdapter.getLoadMoreModule().loadMoreComplete();
            if (page == 1) {
                noticeAdapter.setList(models);
            } else {
                noticeAdapter.addData(models);
            }
        } else {
            noticeAdapter.getLoadMoreModule().loadMoreEnd(false);
            if (page == 1) {
                noticeAdapter.setEmptyView(R.layout.layout_empty_notice);
            }
        }
    }
}
