/*
 * Shows a list of MyCDkeyModel items in a vertical RecyclerView, with a placeholder view when
 * there are none. initView2 reads the intent extras isCdkeyed, pageTitle and cdkeyType, asks the
 * PhonePresenter to load data and wires the adapter. showCdkeyList then fills the adapter, while
 * showCdkeyEmpty and showCdkeys hand their work to CdkeyHelper. initPresenter must have set
 * presenter before initView2 runs, because initView2 calls it straight away.
 */
package com.rallarex.todolist.ui.setting;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.view.CdkeyHelper;
import app.view.CdkeyView;
import app.model.order.CdKeyCopyClickListener;
import app.presenter.AppUtils;
import app.presenter.PhonePresenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.model.MyCDkeyModel;
import com.rallarex.todolist.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.todolist.R;

import java.util.List;
import java.util.Objects;

public class CDkeyListActivity extends RxBaseActivity<PhonePresenter> implements CdkeyView {
    @BindView(R.id.mycdkey_recycler)
    public RecyclerView mRecycler;

    public MyCDkeyAdapter adapter;
    public View emptyView;

    /**
     * Read from the intent with a default of false; it decides which of the two loadPhones
     * requests initView2 makes.
     */
    public boolean isCdkeyed;
    public String cdkeyType;

    public List<MyCDkeyModel> cdkeyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cdkey;
    }

    @Override
    public void initView2() {
        isCdkeyed = getIntent().getBooleanExtra("isCdkeyed",false);
        String pageTitle = getIntent().getStringExtra("pageTitle");
        cdkeyType = getIntent().getStringExtra("cdkeyType");

        setTitleText(pageTitle);

        // Both branches call loadPhones. When isCdkeyed is true it passes "1" and an empty second
        // argument. Otherwise it passes "0" and the cdkeyType extra, which is null if the intent
        // lacks that extra.
        if (isCdkeyed){
            presenter.loadPhones("1","");
        }else {
            presenter.loadPhones("0",cdkeyType);
        }

        // Inflated with no parent so it can be handed to the adapter as its empty view;
        // showCdkeyList reuses this same instance.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        ImageView imageView = emptyView.findViewById(com.yalantis.ucrop.R.id.image);
        TextView textView = emptyView.findViewById(butterknife.R.id.text);
        imageView.setImageResource(R.drawable.ic_empty_mycdkey);
        imageView.setBackgroundResource(R.drawable.ic_empty_bg_cloud);
        textView.setText("暂无兑换码");

        adapter = new MyCDkeyAdapter(0);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);
        mRecycler.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(AppUtils.dpToPixels(this,12f)));
        adapter.setEmptyView(emptyView);
        // Only the item_copy child view reports clicks, and those clicks go to
        // CdKeyCopyClickListener, which receives this activity.
        adapter.addChildClickViewIds(R.id.item_copy);
        adapter.setOnItemChildClickListener(new CdKeyCopyClickListener(this));
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Throws NullPointerException when AppComponentHolder has no component yet, so this fails
        // before any presenter is assigned.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getPhonePresenter();
    }


    @Override
    public void showCdkeyEmpty() {
        CdkeyHelper.clearCdkeys(this);
    }

    @Override
    public void showCdkeys(List cdkeys) {
        CdkeyHelper.updateCdkeys(this,cdkeys);
    }

    @Override
    public void showCdkeyList(List<MyCDkeyModel> list){
        // A null or empty list only re-applies the empty view, leaving cdkeyList and the adapter's
        // items as they were. A non-empty list is kept in cdkeyList and replaces the adapter's
        // data.
        if (list == null || list.size()<=0){
            adapter.setEmptyView(emptyView);
        }else {
            this.cdkeyList = list;
            adapter.setList(list);
        }
    }
}
