/*
 * Lets the user choose products and a plan type, then sends a sale request for a QR code. Two
 * preset plan types fill a two-column grid at once, while the product list, the price for each
 * product combination and an agent price arrive later from getFsPriceList151 through
 * showSellLifeInfo. Each tap on a type, a product or the partner switch calls refreshSelection,
 * which rebuilds the joined product key, looks up its price and shows or hides the partner and
 * difference switches. The create button checks the input and calls createFsInviteUrl151, and a QR
 * model delivered to showSellLifeQr opens SellQrCodeActivity.
 */
package com.rallarex.todolist.ui.setting;

import app.ui.widget.AppHelper;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.presenter.AppUtils;
import app.presenter.QrPresenter;
import app.presenter.SellLifeCallback;
import app.presenter.QrCodeCallback2;
import app.util.CommonUtils;
import app.view.SellLifeQrView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.selllife.SellLifeModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.setting.adapter.LifelongTypeAdapter;
import com.rallarex.todolist.ui.setting.adapter.QuickSendProductAdapter;
import com.rallarex.todolist.ui.shared.InviteVaildTimeActivity;

import java.util.List;
import java.util.Objects;

/**
 * 终身会员特卖页面
 */
public class SellLifelongVipActivity extends RxBaseActivity<QrPresenter> implements SellLifeQrView {

    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    @BindView(R.id.mEdtNumber)
    public EditText mEdtNumber;
    @BindView(R.id.mEdtPrice)
    public EditText mEdtPrice;

    @BindView(R.id.mRecyclerTimeType)
    public RecyclerView mRecyclerTimeType;

    @BindView(R.id.mTxtSellTime)
    public TextView mTxtSellTime;

    @BindView(R.id.mSwPartner)
    public Switch mSwPartner;
    @BindView(R.id.mSwDifference)
    public Switch mSwDifference;

    @BindView(R.id.mGroupPartner)
    public Group mGroupPartner;
    @BindView(R.id.mGroupDifference)
    public Group mGroupDifference;

    public QuickSendProductAdapter productAdapter;
    public LifelongTypeAdapter typeAdapter;
    public BuyVipPriceModel selectedType;
    /**
     * refreshSelection rebuilds this as the chosen product codes joined with "+". It is null until
     * the first refresh, and the create button treats that as nothing chosen.
     */
    public StringBuilder productIds;
    public StringBuilder productNames;
    /**
     * Maps a joined product key to an object whose "money" entry is the price for type "1";
     * tenProducts does the same for type "2". Both stay null until showSellLifeInfo runs.
     */
    public JsonObject permanentProducts;
    public JsonObject tenProducts;
    public BuyVipPriceModel agentPrice;

    /**
     * Default sale duration is 24 with type 2, which onActivityResult shows as hours.
     */
    public int sellTime = 24;
    public int sellTimeType = 2;
    /**
     * Two preset plan entries, type "2" first and type "1" second; the first becomes the starting
     * choice, which matches selectedTypePosition 0.
     */
    public String presetPriceJson = "[{\"money\":\"598\",\"active_header\":\"十年版\",\"remark\":\"calpro+todo\",\"type\":\"2\"},{\"money\":\"30\",\"active_header\":\"终身版\",\"remark\":\"calpro\",\"type\":\"1\"}]";
    public int selectedTypePosition = 0;
    public int selectedCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_lifelong;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // The app component must already exist; its api service is the only dependency given to
        // the QrPresenter.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new QrPresenter(api);
    }

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("会员特卖");
        }
        productAdapter = new QuickSendProductAdapter();
        // Vertical scrolling is turned off for both lists, so neither RecyclerView scrolls by
        // itself.
        mRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycler.setAdapter(productAdapter);

        typeAdapter = new LifelongTypeAdapter();
        mRecyclerTimeType.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerTimeType.setAdapter(typeAdapter);
        Gson gson = new Gson();
        List<BuyVipPriceModel> models = gson.fromJson(presetPriceJson, new TypeToken<List<BuyVipPriceModel>>() {
        }.getType());

        // The first preset is marked as chosen before the list is set, so the grid opens with it
        // highlighted.
        selectedType = models.get(0);
        selectedType.setChoosed(true);
        typeAdapter.setList(models);

        QrPresenter presenter = this.presenter;
        // The product list stays empty until this request answers, so before then refreshSelection
        // finds no chosen product and never reads the price maps, which are still null.
        presenter.subscribe(presenter.api.getFsPriceList151(), new SellLifeCallback(presenter));

        /**
         * 周期类型点击事件
         */
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Exactly one type stays chosen: the old item is switched off and the new one
                // switched on. Tapping the current item changes nothing but still refreshes the
                // price.
                if (position != selectedTypePosition) {
                    BuyVipPriceModel model = (BuyVipPriceModel) adapter.getData().get(selectedTypePosition);
                    model.setChoosed(!model.isChoosed());
                    typeAdapter.notifyItemChanged(selectedTypePosition);

                    selectedTypePosition = position;
                    selectedType = (BuyVipPriceModel) adapter.getData().get(position);
                    selectedType.setChoosed(!selectedType.isChoosed());
                    typeAdapter.notifyItemChanged(position);
                }
                refreshSelection(SellLifelongVipActivity.this);
            }
        });

        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AppUpdateModel learnPlanModel = productAdapter.getData().get(position);
                // Each product toggles on its own, so any number of products may be chosen.
                learnPlanModel.setChoose(!learnPlanModel.isChoose());
                productAdapter.notifyItemChanged(position);
                refreshSelection(SellLifelongVipActivity.this);
            }
        });

        /**
         * 合伙人是否选中
         */
        mSwPartner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshSelection(SellLifelongVipActivity.this);
            }
        });
    }

    /**
     * 选中刷新界面
     * 合伙人和差价开关要重新计算
     * 金额要重新计算
     */
    public static void refreshSelection(SellLifelongVipActivity activity) {
        // Products are joined in list order. For example, choosing the first and third products
        // with codes A and C gives productIds "A+C" and a count of 2, and that string is the key
        // looked up in the map for the selected type.
        activity.selectedCount = 0;
        activity.productIds = new StringBuilder();
        activity.productNames = new StringBuilder();
        for (int i = 0; i < activity.productAdapter.getData().size(); i++) {
            if (activity.productAdapter.getData().get(i).isChoose()) {
                activity.selectedCount++;
                if (activity.productIds.length() == 0) {
                    activity.productIds.append(activity.productAdapter.getData().get(i).getProduct());
                    activity.productNames.append(activity.productAdapter.getData().get(i).getProduct_name());
                } else {
                    activity.productIds.append("+");
                    activity.productIds.append(activity.productAdapter.getData().get(i).getProduct());
                    activity.productNames.append("+");
                    activity.productNames.append(activity.productAdapter.getData().get(i).getProduct_name());
                }
            }
        }
        // A key with no price entry clears the price field. For type "1" with the partner switch
        // on, the agent price replaces the looked-up price. With no products chosen, the price
        // field keeps its current text.
        if (!TextUtils.isEmpty(activity.productIds.toString())) {
            if (TextUtils.equals(activity.selectedType.getType(), "1")) {
                JsonObject jsonObject = activity.permanentProducts.getAsJsonObject(activity.productIds.toString());
                if (jsonObject == null) {
                    activity.mEdtPrice.setText("");
                } else {
                    activity.mEdtPrice.setText(jsonObject.get("money").getAsString());
                    if (activity.mSwPartner.isChecked()) {
                        activity.mEdtPrice.setText(activity.agentPrice.getMoney_str());
                    }
                }
            } else if (TextUtils.equals(activity.selectedType.getType(), "2")) {
                JsonObject jsonObject = activity.tenProducts.getAsJsonObject(activity.productIds.toString());
                if (jsonObject == null) {
                    activity.mEdtPrice.setText("");
                } else {
                    activity.mEdtPrice.setText(jsonObject.get("money").getAsString());
                }
            }
        }
        // The switches appear only when exactly four products are chosen, and the partner switch
        // also needs type "1". Turning the partner switch off fires its listener, which calls this
        // method once more; that pass finds the switch already off, so it goes no further.
        if (activity.selectedCount == 4) {
            if (TextUtils.equals(activity.selectedType.getType(), "1")) {
                activity.mGroupPartner.setVisibility(View.VISIBLE);
            } else {
                activity.mSwPartner.setChecked(false);
                activity.mGroupPartner.setVisibility(View.GONE);
            }
            activity.mGroupDifference.setVisibility(View.VISIBLE);
        } else {
            activity.mSwPartner.setChecked(false);
            activity.mSwDifference.setChecked(false);
            activity.mGroupPartner.setVisibility(View.GONE);
            activity.mGroupDifference.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSellLifeInfo(SellLifeModel sellLifeModel) {
        // Setting a new product list does not call refreshSelection, so productIds and the price
        // keep their last values until the next tap.
        productAdapter.setList(sellLifeModel.getProducts());
        tenProducts = sellLifeModel.getTen_products();
        permanentProducts = sellLifeModel.getPermanent_products();
        agentPrice = sellLifeModel.getAgent();
    }

    @Override
    public void showSellLifeQr(SharedQrCodeModel sharedQrCodeModel) {
        Intent intent = new Intent(this, SellQrCodeActivity.class);
        intent.putExtra("sharedQrCodeModel", sharedQrCodeModel);
        startActivity(intent);

    }

    @OnClick({R.id.mLayoutSellTime, R.id.mBtnCreate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnCreate:
                String number = mEdtNumber.getText().toString();
                String price = mEdtPrice.getText().toString();
                // The checks run in order (products, then quantity, then price), and the first
                // empty value shows its toast and stops the request.
                if (TextUtils.isEmpty(productIds)) {
                    CommonUtils.showCenteredToast("请选择产品");
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    CommonUtils.showCenteredToast("请输入数量");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    CommonUtils.showCenteredToast("请输入金额");
                    return;
                }
                SharedParams sharedParams = new SharedParams();
                sharedParams.product_type = selectedType.getType();
                sharedParams.product = productIds.toString();
                sharedParams.num = number;
                // The entered price and the factor "100" go to AppUtils.multiplyTrimmed to form
                // total_fee.
                sharedParams.total_fee = AppUtils.multiplyTrimmed(price, "100");
                // The duration fields are built from sellTime and sellTimeType, which start at 24
                // and 2.
                sharedParams.time = AppHelper.appendStringWithInt(new StringBuilder(), sellTime, "");
                sharedParams.type = AppHelper.appendStringWithInt(new StringBuilder(), sellTimeType, "");
                // The partner and difference flags are set to "1" only when their switch is on;
                // otherwise they keep whatever value SharedParams starts with.
                if (mSwPartner.isChecked()) {
                    sharedParams.is_partner = "1";
                }
                if (mSwDifference.isChecked()) {
                    sharedParams.is_difference = "1";
                }
                QrPresenter presenter = this.presenter;
                ((SellLifeQrView) presenter.view).showLoading();
                presenter.subscribe(presenter.api.createFsInviteUrl151(sharedParams), new QrCodeCallback2(presenter));
                break;
            case R.id.mLayoutSellTime:
                // The chooser receives the current duration, and onActivityResult handles its
                // reply under request code 10998.
                Intent intent = new Intent(this, InviteVaildTimeActivity.class);
                intent.putExtra("time", sellTime);
                intent.putExtra("type", sellTimeType);
                intent.putExtra("islifelongsell", true);
                startActivityForResult(intent, 10998);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 7884 from request 10998 is accepted, and missing extras fall back to 1.
        // Types 1, 2 and 3 show the count with minutes, hours or days, type 4 shows a fixed
        // permanent label, and any other type leaves the label blank.
        if (requestCode == 10998 && resultCode == 7884) {
            sellTime = data.getIntExtra("time", 1);
            sellTimeType = data.getIntExtra("type", 1);
            String timeStr = "";
            if (sellTimeType == 1) {
                timeStr = AppHelper.appendStringWithInt(new StringBuilder(), sellTime, "分钟");
            } else if (sellTimeType == 2) {
                timeStr = AppHelper.appendStringWithInt(new StringBuilder(), sellTime, "小时");
            } else if (sellTimeType == 3) {
                timeStr = AppHelper.appendStringWithInt(new StringBuilder(), sellTime, "天");
            } else if (sellTimeType == 4) {
                timeStr = "永久";
            }
            mTxtSellTime.setText(timeStr);
        }
    }
}
