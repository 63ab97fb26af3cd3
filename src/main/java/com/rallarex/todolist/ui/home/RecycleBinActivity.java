/*
 * Shows the recycle bin as a paged, pull-to-refresh list of deleted items and lets the user
 * restore or permanently delete the selected ones. initPresenter builds the presenter from the
 * shared app component. initView2 wires the title bar, refresh, load-more and row-click listeners,
 * then asks for page 1 with 20 rows, which showRecycleBin puts into the adapter. setSelectMode
 * toggles multi-select. The bottom bar's two buttons send the selected uuids as a JSON array in a
 * batch request, and the two success handlers redraw the rows and reset the button states. The
 * page field, the adapter and the lazily built delete dialog are shared by these methods and by
 * the listener classes that receive this activity.
 */
package com.rallarex.todolist.ui.home;

import app.presenter.CompleteCallback;
import app.presenter.LogoutCallback;
import app.presenter.RecycleBinPresenter;
import app.view.RecycleBinView;
import app.util.CommonUtils;
import app.ui.listener.RecycleBinTitleListener;
import app.ui.listener.RecycleBinLoadMoreListener;
import app.ui.listener.RecycleBinItemChildClickListener;
import app.ui.listener.RecycleBinRefreshListener;
import app.ui.dialog.DeleteConfirmDialog;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.ui.home.adapter.RecycleBinAdapter;
import com.rallarex.todolist.ui.home.model.RecycleBinModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 所属模块 : 首页
 * 功能描述 ： 回收站
 **/
public class RecycleBinActivity extends RxBaseActivity<RecycleBinPresenter>
        implements RecycleBinView {

    /**
     * Page number passed to fetchRecycleBin. This class only ever sets it to 1, and page 1 is what
     * sends showRecycleBin down the setList branch instead of addData.
     */
    public int page = 1;
    public static final int DEFAULT_INT = 0;
    public DeleteConfirmDialog recoverDialog;
    public DeleteConfirmDialog completelyDeleteDialog;
    public RecycleBinAdapter adapter;

    @BindView(R.id.home_titlelayout)
    public HomeTitleLayout homeTitleLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.cl_bottom_operation)
    public View groupAllSelect;

    @BindView(R.id.iv_recover)
    public ImageView ivRecover;
    @BindView(R.id.tv_recover)
    public TextView tvRecover;
    @BindView(R.id.iv_completely_delete)
    public ImageView ivCompletelyDelete;
    @BindView(R.id.tv_completely_delete)
    public TextView tvCompletelyDelete;

    @BindView(R.id.ll_recover)
    public LinearLayout llRecover;
    @BindView(R.id.ll_completely_delete)
    public LinearLayout llCompletelyDelete;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Switches the given activity in or out of multi-select. Entering shows the bottom bar and
     * ends load-more with the footer hidden, so no further page request fires while rows are being
     * picked. Leaving re-enables load-more, attaches a fresh load listener and reloads from page 1
     * with 20 rows.
     */
    public static void setSelectMode(RecycleBinActivity v, boolean isEditState) {
        v.groupAllSelect.setVisibility(isEditState ? View.VISIBLE : View.GONE);
        v.adapter.editMode = isEditState;
        if (isEditState) v.adapter.getLoadMoreModule().loadMoreEnd(true);
        v.adapter.notifyDataSetChanged();
        if (!isEditState) {
            v.adapter.getLoadMoreModule().setEnableLoadMore(true);
            v.adapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
            v.adapter.getLoadMoreModule().setOnLoadMoreListener(new RecycleBinLoadMoreListener(v));
            v.page = 1;
            v.presenter.fetchRecycleBin(v.page, 20);
        }
        // In edit mode the title shows the select-all text and hides the right icon; outside it,
        // the reverse. The left icon becomes a cancel icon, and the mode is stored as that icon's
        // tag, so code that reads the tag can tell back from cancel.
        v.homeTitleLayout.setRightText("全选");
        v.homeTitleLayout.setRightTextColor(R.color.task_title_color);
        v.homeTitleLayout.setVisibleRightTv(isEditState ? View.VISIBLE : View.GONE);
        v.homeTitleLayout.setVisibleRightIv(isEditState ? View.GONE : View.VISIBLE);
        v.homeTitleLayout.setLeftIv(isEditState ? R.drawable.ic_cancel_multi : R.drawable.ic_back);
        v.homeTitleLayout.gettLeftIv().setTag(isEditState);
    }

    /**
     * The adapter is created only when none exists, so a repeat call reuses it and its layout
     * manager, while the listeners and empty view below are set again each time. The spinner is
     * turned on before the page-1 request and turned off in showRecycleBin.
     */
    @Override
    public void initView2() {
        homeTitleLayout.setOnHomeTitleClickListener(new RecycleBinTitleListener(this));
        //下拉刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_alt_color, R.color.refresh_color2, R.color.refresh_color3);
        swipeRefreshLayout.setOnRefreshListener(new RecycleBinRefreshListener(this));
        if (this.adapter == null) {
            adapter = new RecycleBinAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        ImageView icon = inflate.findViewById(com.yalantis.ucrop.R.id.image);
        TextView text = inflate.findViewById(butterknife.R.id.text);
        icon.setBackgroundResource(R.drawable.ic_empty_bg_cloud);
        icon.setImageResource(R.drawable.ic_empty_share);
        text.setText("还没有内容哦");
        adapter.setEmptyView(inflate);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new RecycleBinLoadMoreListener(this));
        // Only taps on these three child views of a row reach the item-child listener.
        adapter.addChildClickViewIds(R.id.click_layout,
                R.id.iv_cover,
                R.id.iv_delete);
        adapter.setOnItemChildClickListener(new RecycleBinItemChildClickListener(this));
        swipeRefreshLayout.setRefreshing(true);
        presenter.fetchRecycleBin(page, 20);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_bin;
    }

    @Override
    public void initPresenter() {
        // Requires AppComponentHolder to already hold a component; otherwise requireNonNull throws
        // a NullPointerException and presenter stays unset.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new RecycleBinPresenter(apiService);
    }

    /**
     * Ends a restore. It redraws the rows (onClick already removed the selected ones), shows a
     * restore-success toast, updates the bottom buttons and posts "refresh" on the pull-data event
     * key so observers of that key can reload.
     */
    @Override
    public void showRecycleEmpty() {
        adapter.notifyDataSetChanged();
        CommonUtils.showCenteredToast("恢复成功");
        updateBottomButtons();
        LiveEventBus.get("live_event_bus_refresh_key_pulldata").post("refresh");
    }

    /**
     * Ends a permanent delete in the same way as a restore, but with a delete-success toast and no
     * refresh event.
     */
    @Override
    public void hideRecycleLoading() {
        adapter.notifyDataSetChanged();
        CommonUtils.showCenteredToast("删除成功");
        updateBottomButtons();
    }

    @Override
    public void showRecycleBin(List<RecycleBinModel> recycleBinModels) {
        // Stops the spinner for both data and empty results.
        swipeRefreshLayout.setRefreshing(false);
        // Null and empty responses are treated the same; on page 1 they clear the existing rows.
        if (recycleBinModels != null && recycleBinModels.size() > 0) {
            adapter.getLoadMoreModule().loadMoreComplete();
            // Page 1 goes through setList and later pages through addData, so page must be 1 before a fresh
            // load.
            if (page == 1) {
                adapter.setList(recycleBinModels);
            } else {
                adapter.addData(recycleBinModels);
            }
        } else {
            if (page == 1) {
                adapter.setList(new ArrayList<>());
            }
            // Passing false keeps the end-of-list footer visible. Example: page 1 returning 0 rows
            // clears the list, so the adapter's empty view applies, and marks load-more as ended.
            adapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    @OnClick({R.id.ll_recover, R.id.ll_completely_delete})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_recover) {
            //恢复选中的任务
            List<RecycleBinModel> data = adapter.getData();
            if (data != null) {
                List<String> uuids = new ArrayList<>();
                Iterator<RecycleBinModel> iterator = data.iterator();
                while (iterator.hasNext()) {
                    RecycleBinModel model = iterator.next();
                    if (model.isSelected()) {
                        uuids.add(model.getUuid());
                        iterator.remove();
                    }
                }
                PhoneParams params = new PhoneParams();
                params.setUuids(new Gson().toJson(uuids));
                presenter.subscribe(presenter.api.batchResumeTodo(params), new LogoutCallback(presenter));
            }
        } else if (id == R.id.ll_completely_delete) {
            // The dialog must exist before its listener is set, so showCompletelyDeleteDialog,
            // which builds it only on first use, runs first. Each click replaces the previous
            // listener.
            showCompletelyDeleteDialog();
            completelyDeleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
                @Override
                public void onConfirm() {
                    //彻底删除选中的任务
                    List<RecycleBinModel> data = adapter.getData();
                    if (data != null) {
                        List<String> uuids = new ArrayList<>();
                        Iterator<RecycleBinModel> iterator = data.iterator();
                        while (iterator.hasNext()) {
                            RecycleBinModel model = iterator.next();
                            if (model.isSelected()) {
                                uuids.add(model.getUuid());
                                iterator.remove();
                            }
                        }
                        PhoneParams params = new PhoneParams();
                        params.setUuids(new Gson().toJson(uuids));
                        presenter.subscribe(presenter.api.batchThoroughDeleteTodo(params),
                                new CompleteCallback(presenter));
                    }
                }

                @Override
                public void onCancel() {
                    completelyDeleteDialog.dismiss();
                }
            });
            completelyDeleteDialog.show();
        }
    }


    /**
     * When at least one row is selected, enables both bottom buttons and tints them with the alt
     * theme color. Otherwise, including when the list is empty, both turn grey and are disabled.
     * The loop stops at the first selected row.
     */
    public final void updateBottomButtons() {
        boolean allUnselected = true;
        for (RecycleBinModel todoListModel : adapter.getData()) {
            if (todoListModel.isSelected()) {
                allUnselected = false;
                break;
            }
        }
        if (!allUnselected) {
            ivRecover.setImageTintList(ContextCompat.getColorStateList(this, CommonUtils.getAltThemeResId()));
            ivCompletelyDelete.setImageTintList(ContextCompat.getColorStateList(this, CommonUtils.getAltThemeResId()));
            tvRecover.setTextColor(getResources().getColor(CommonUtils.getAltThemeResId()));
            tvCompletelyDelete.setTextColor(getResources().getColor(CommonUtils.getAltThemeResId()));
            llCompletelyDelete.setEnabled(true);
            llRecover.setEnabled(true);
        } else {
            ivRecover.setImageTintList(ContextCompat.getColorStateList(this, R.color.disabled_gray));
            ivCompletelyDelete.setImageTintList(ContextCompat.getColorStateList(this, R.color.disabled_gray));
            tvRecover.setTextColor(getResources().getColor(R.color.disabled_gray));
            tvCompletelyDelete.setTextColor(getResources().getColor(R.color.disabled_gray));
            llCompletelyDelete.setEnabled(false);
            llRecover.setEnabled(false);
        }
    }

    /**
     * 彻底删除
     */
    public final void showCompletelyDeleteDialog() {
        // Built once and reused; the swapped labels, item name and title are set only at creation.
        if (completelyDeleteDialog == null) {
            completelyDeleteDialog = new DeleteConfirmDialog(this);
            completelyDeleteDialog.swapLabels = true;
            completelyDeleteDialog.itemName = "彻底删除";
            completelyDeleteDialog.title = "确定要彻底删除此事件吗？此操作无法撤销";
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a result with request code 3, result code 2 and a non-null Intent. It
        // removes just the first row whose uuid matches the returned extra. TextUtils.equals
        // treats two nulls as equal, so a missing extra would match a row with a null uuid.
        if (3 == requestCode && data != null && resultCode == 2) {
            //从详情页返回时移除对应的任务
            String detailUuid = data.getStringExtra("uuid");
            Iterator<RecycleBinModel> iterator = adapter.getData().iterator();
            while (iterator.hasNext()) {
                RecycleBinModel next = iterator.next();
                if (TextUtils.equals(detailUuid, next.getUuid())) {
                    iterator.remove();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
