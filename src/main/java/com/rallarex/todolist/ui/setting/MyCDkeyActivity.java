/*
 * Lists the user's redemption codes fetched through a PhonePresenter and links to a separate
 * screen of redeemed codes. initPresenter builds the presenter from the app-wide component.
 * initView2 then starts the request and prepares the list with an inflated empty view. Results
 * arrive through the CdkeyView methods: showCdkeys fills the adapter or falls back to the empty
 * view, and showCdkeyList passes raw lists to CdkeyHelper.
 */
package com.rallarex.todolist.ui.setting;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.model.order.MyCDkeyItemClickListener;
import app.presenter.AppUtils;
import app.presenter.PhonePresenter;
import app.presenter.SharedTaskListCallback;
import app.view.CdkeyHelper;
import app.view.CdkeyView;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.model.MyCDkeyModel;
import com.rallarex.todolist.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.todolist.R;

import java.util.List;
import java.util.Objects;

public class MyCDkeyActivity extends RxBaseActivity<PhonePresenter> implements CdkeyView {


    @BindView(R.id.mycdkey_recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.mycdkey_txt_cdkeyed)
    public TextView mTxtCdkeyed;

    public MyCDkeyAdapter adapter;
    public View emptyView;

    public List<MyCDkeyModel> cdkeyList;///兑换码列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cdkey;
    }


    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("我的兑换码");
        }
        // This line uses presenter, so initPresenter must already have set it.
        presenter.subscribe(presenter.todoApi.getCodeCountByProductAndGroup(), new SharedTaskListCallback(presenter));
        mTxtCdkeyed.setVisibility(View.VISIBLE);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        ImageView image = emptyView.findViewById(com.yalantis.ucrop.R.id.image);
        TextView tvContent = emptyView.findViewById(butterknife.R.id.text);
        image.setImageResource(R.drawable.ic_empty_mycdkey);
        image.setBackgroundResource(R.drawable.ic_empty_bg_cloud);
        tvContent.setText("暂无兑换码");
        adapter = new MyCDkeyAdapter(1);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        // The 12 dp spacing is converted to pixels for the current screen density.
        mRecycler.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(AppUtils.dpToPixels(this, 12.0F)));
        // The empty view is set before the request returns, so the list shows it until codes
        // arrive.
        adapter.setEmptyView(emptyView);
        adapter.addChildClickViewIds(R.id.item_copy);
        adapter.setOnItemClickListener(new MyCDkeyItemClickListener(MyCDkeyActivity.this));
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent component = AppComponentHolder.getComponent();
        // Throws a NullPointerException when no app component is stored, before any presenter is
        // built.
        Objects.requireNonNull(component);
        builder.appModule = component;
        presenter = ((AppComponentImpl) builder.build()).getPhonePresenter();
    }

    @OnClick(R.id.mycdkey_txt_cdkeyed)
    public void onClick(View view) {
        if (view.getId() == R.id.mycdkey_txt_cdkeyed) {
            Intent intent = new Intent(this, CDkeyListActivity.class);
            // The target screen receives isCdkeyed set to true and its title text as extras.
            intent.putExtra("isCdkeyed", true);
            intent.putExtra("pageTitle", "已兑换");
            startActivity(intent);
        }
    }

    @Override
    public void showCdkeyEmpty() {

    }

    @Override
    public void showCdkeys(List<MyCDkeyModel> myCDkeyModels) {
        // Only a non-empty list replaces the adapter data and is kept in cdkeyList. Null or empty
        // input leaves the previous data in place and sets the empty view again.
        if (myCDkeyModels != null && myCDkeyModels.size() > 0) {
            cdkeyList = myCDkeyModels;
            adapter.setList(myCDkeyModels);
        } else {
            adapter.setEmptyView(emptyView);
        }

    }

    @Override
    public void showCdkeyList(List list) {
        CdkeyHelper.addCdkeys(this, list);
    }
}
