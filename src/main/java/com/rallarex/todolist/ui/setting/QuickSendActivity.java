/*
 * Lets the user pick one or more products, a number of months, a validity time and a quantity,
 * then requests a gift invite whose QR data opens in SellQrCodeActivity. The product list and
 * month options arrive through showQuickSendProduct. Month and validity time are picked in other
 * activities and come back through onActivityResult with result code 7884. Selected products are
 * kept as two plus-joined strings that are rebuilt on every tap. Submit checks product and
 * quantity, then sends all choices as string parameters, and showQuickSendQr opens the result.
 */
package com.rallarex.todolist.ui.setting;

import app.ui.widget.AppHelper;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.view.QuickSendView;
import app.presenter.QuickSendPresenter;
import app.presenter.QuickSendCallback;
import app.presenter.QrShareCallback2;
import app.util.CommonUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.QuickSendProductModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.setting.adapter.QuickSendProductAdapter;
import com.rallarex.todolist.ui.shared.InviteVaildTimeActivity;
import com.rallarex.todolist.ui.shared.MonthChooseActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 随手送页面
 */
public class QuickSendActivity extends RxBaseActivity<QuickSendPresenter> implements QuickSendView {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.txt_month)
    public TextView mTxtMonth;

    @BindView(R.id.txt_select_product)
    public TextView mTxtSelectProduct;
    @BindView(R.id.txt_sell_time)
    public TextView mTxtSellTime;
    @BindView(R.id.edt_number)
    public EditText mEdtNumber;

    /**
     * Month count sent with the order. It is replaced by the first server option in
     * showQuickSendProduct and by picks from MonthChooseActivity.
     */
    public int selectedMonth = 1;
    /**
     * Validity amount, read together with selectedTimeUnit: the default 24 with unit 2 means 24
     * hours.
     */
    public int selectedTime = 24;
    /**
     * Units as read in onActivityResult are 1 for minutes, 2 for hours, 3 for days and 4 for
     * permanent.
     */
    public int selectedTimeUnit = 2;//默认为小时
    public QuickSendProductAdapter productAdapter;
    /**
     * Null until the first item tap. Submit treats null the same as empty and asks for a product.
     */
    public StringBuilder selectedProductIds;
    public StringBuilder selectedProductNames;
    /**
     * Month choices from the server. They are null until the product list arrives, and before then
     * the month picker gets a null list.
     */
    public List<Integer>monthOptions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_send;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        // A null AppComponent or a null api throws NullPointerException here. initView2 needs the
        // presenter created at this point.
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new QuickSendPresenter(apiService);
    }

    @Override
    public void initView2() {
        if (tvTitle != null) {
            tvTitle.setText("随手送");
        }
        productAdapter = new QuickSendProductAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(productAdapter);
        // Loads the gift product list, and the response is handled by QuickSendCallback.
        presenter.subscribe(presenter.api.getGiftProductList(), new QuickSendCallback(presenter));
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Toggles the tapped product and redraws just that row.
                AppUpdateModel appUpdateModel = productAdapter.getData().get(position);
                appUpdateModel.setChoose(!appUpdateModel.isChoose());
                productAdapter.notifyItemChanged(position);
                // Rebuilds both strings from scratch in list order, joining them with +. With
                // products 3 and 7 chosen the ids read 3+7. Deselecting all leaves them empty,
                // which blocks submit.
                selectedProductIds = new StringBuilder();
                selectedProductNames = new StringBuilder();
                for (int i = 0; i < productAdapter.getData().size(); i++) {
                    if(productAdapter.getData().get(i).isChoose()){
                        if(selectedProductIds.length()==0){
                            selectedProductIds.append(productAdapter.getData().get(i).getProduct());
                            selectedProductNames.append(productAdapter.getData().get(i).getProduct_name());
                        }else{
                            selectedProductIds.append("+");
                            selectedProductIds.append(productAdapter.getData().get(i).getProduct());
                            selectedProductNames.append("+");
                            selectedProductNames.append(productAdapter.getData().get(i).getProduct_name());
                        }
                    }
                }
                mTxtSelectProduct.setText(selectedProductNames);
            }
        });
    }

    @OnClick({R.id.btn_valid_time,R.id.btn_month,R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_valid_time:
                // Opens the validity picker with the current amount and unit. The answer comes
                // back under request 10998.
                Intent intent = new Intent(this, InviteVaildTimeActivity.class);
                intent.putExtra("time", selectedTime);
                intent.putExtra("type", selectedTimeUnit);
                intent.putExtra("islifelongsell", true);
                startActivityForResult(intent, 10998);
                break;
            case R.id.btn_month:
                // Opens the month picker with the current month and the server options. The answer
                // comes back under request 10999.
                Intent monthIntent = new Intent(this, MonthChooseActivity.class);
                monthIntent.putExtra("time", selectedMonth);
                monthIntent.putExtra("monthList", (Serializable) monthOptions);
                startActivityForResult(monthIntent, 10999);
                break;
            case R.id.btn_submit:
                String num = mEdtNumber.getText().toString();
                // Product is checked before quantity, so with both missing only the product toast
                // shows.
                if(TextUtils.isEmpty(selectedProductIds)){
                    CommonUtils.showCenteredToast("请选择产品");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    CommonUtils.showCenteredToast("请输入数量");
                    return;
                }
                // Month, amount and unit are formatted from ints into strings, while product ids
                // and quantity are sent as entered.
                SharedParams params = new SharedParams();
                params.product = selectedProductIds.toString();
                params.num = num;
                params.month = AppHelper.appendStringWithInt(new StringBuilder(), selectedMonth, "");
                params.time = AppHelper.appendStringWithInt(new StringBuilder(), selectedTime, "");
                params.type = AppHelper.appendStringWithInt(new StringBuilder(), selectedTimeUnit, "");
                ((QuickSendView) presenter.view).showLoading();
                presenter.subscribe(presenter.api.createGiftInviteUrlNew(params),
                        new QrShareCallback2(presenter));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 7884 is acted on. With it, data must be non-null, since its extras are
        // read without a check.
        if (requestCode == 10998) {
            if (resultCode == 7884) {
                // Missing extras default to 1. For example, time 30 with unit 1 shows 30 with the
                // minutes suffix. Unit 4 shows the permanent label and ignores the amount, and any
                // other unit clears the label.
                selectedTime = data.getIntExtra("time", 1);
                selectedTimeUnit = data.getIntExtra("type", 1);
                String value = "";
                if (selectedTimeUnit == 1) {
                    value = AppHelper.appendStringWithInt(new StringBuilder(), selectedTime, "分钟");
                }  else if (selectedTimeUnit == 2) {
                    value = AppHelper.appendStringWithInt(new StringBuilder(), selectedTime, "小时");
                }  else if (selectedTimeUnit == 3) {
                    value = AppHelper.appendStringWithInt(new StringBuilder(), selectedTime, "天");
                }  else if (selectedTimeUnit == 4) {
                    value = "永久";
                }
                mTxtSellTime.setText(value);
            }
        } else if (requestCode == 10999) {
            if (resultCode == 7884) {
                // The chosen month replaces selectedMonth and is shown with the month suffix, so 6
                // becomes 6 months.
                selectedMonth = data.getIntExtra("time", 1);
                String value = AppHelper.appendStringWithInt(new StringBuilder(), selectedMonth, "个月");
                mTxtMonth.setText(value);
            }
        }
    }

    @Override
    public void showQuickSendProduct(QuickSendProductModel info) {
        // Takes the first server month as the default. A null month list throws
        // NullPointerException here, and an empty one throws IndexOutOfBoundsException.
        monthOptions = info.getMonths();
        selectedMonth = monthOptions.get(0);
        mTxtMonth.setText(selectedMonth + "个月");
        // Replaces the adapter's rows with the server products.
        productAdapter.setList(info.getProducts());
    }

    @Override
    public void showQuickSendQr(SharedQrCodeModel data) {
        // Opens the QR screen with the result model and display type 2.
        Intent intent = new Intent(this, SellQrCodeActivity.class);
        intent.putExtra("sharedQrCodeModel", data);
        intent.putExtra("showType", 2);
        startActivity(intent);
    }

}
