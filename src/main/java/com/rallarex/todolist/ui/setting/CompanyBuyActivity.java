/*
 * Company membership purchase screen with three modes held in payType: 1 when the account's
 * company flag is 0, 2 when it is set, and 3 after the newly-add tab is chosen. initView2 wires
 * the views and requests the order settings. showOrderSetting fills in the account details and
 * plan list and then calls requestPrice. showCompanyPrice stores the per-member prices that
 * refreshView multiplies by the count in numberInput. Clicks change payType, vipType and orderNum
 * and call refreshView. The buy button creates an order from those three fields, and
 * showCompanyPayOrder hands the returned payment data to the WeChat SDK.
 */
package com.rallarex.todolist.ui.setting;

import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.ui.view.company.CompanyOrderView;
import app.model.order.CompanyBuyAdapterListener;
import app.presenter.AppUtils;
import app.presenter.company.CompanyOrderCallback;
import app.presenter.company.CompanyOrderPresenter;
import app.presenter.company.CompanyPriceCallback;
import app.presenter.company.PayOrderCallback;
import app.util.AppPrefs;
import app.util.DateUtils;
import com.gyf.immersionbar.ImmersionBar;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CompanyOrderSettingModel;
import com.rallarex.todolist.model.CompanyPriceAndDateModel;
import com.rallarex.todolist.model.Order_settings;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.CompanyVipParams;
import com.rallarex.todolist.params.OpenCompanyVipParams;
import com.rallarex.todolist.ui.setting.adapter.CompanyVipAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Objects;

public class CompanyBuyActivity extends RxBaseActivity<CompanyOrderPresenter> implements CompanyOrderView, View.OnClickListener {

    public TextView countText;
    public TextView companyTab, batchTab, numberInput, statusBarView, totalText, diffMoneyText, payAmountText,
            addPeopleLabel, tipText, feeText, endDateText, beforeEndDateText, vipEndDateText;
    public RecyclerView vipRecycler;
    public Group normalGroup, companyInfoGroup, singleGroup, batchGroup, priceGroup, companyGroup;
    public TextView mobileText;
    /**
     * perMoney and perDiffMoney come from the last price reply and are multiplied by the member
     * count. companyNum is the company's current member count, or 10 when the account is not a
     * company. orderNum is the count sent with an order, and unitFee is the first plan's fee
     * divided by 100.
     */
    public int perMoney, perDiffMoney, companyNum, orderNum,unitFee;
    /**
     * Starting values before any server data; initView2 reassigns payType from the company flag,
     * and the newly-add tab sets vipType to 0.
     */
    public int payType = 1, vipType = 3;
    public String moneyString;
    public CompanyVipAdapter vipAdapter;
    public IWXAPI wxApi;
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new CompanyOrderPresenter(api);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_buy;
    }

    @Override
    public void initView2() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        statusBarView = findViewById(R.id.tv_vip_title);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.titleBar(statusBarView);
        immersionBar.init();

        // The saved company flag picks the starting mode, so the first refreshView shows the right
        // groups before the settings reply arrives.
        if (AppPrefs.getIsCompany() == 0) {
            payType = 1;
        }
        else {
            payType = 2;
        }

        int space = AppUtils.dpToPixels(this, 6.0F);
        vipRecycler = findViewById(R.id.recycler_vip);
        vipRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        vipRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each grid cell gets 6dp on both its left and right, so neighbouring cells sit
                // 12dp apart.
                outRect.set(space, 0, space, 0);
            }
        });

        normalGroup = findViewById(R.id.group_normal);
        companyInfoGroup = findViewById(R.id.group_company_info);
        singleGroup = findViewById(R.id.group_single);
        batchGroup = findViewById(R.id.group_batch_buy);
        priceGroup = findViewById(R.id.group_price);
        mobileText = findViewById(R.id.tv_account_name);
        endDateText = findViewById(R.id.tv_due_date);
        numberInput = findViewById(R.id.tv_set_meal_count);
        // Seeds the count with 10, the same default refreshView uses in mode 1 when the field is
        // empty.
        numberInput.setText(String.valueOf(10));
        companyTab = findViewById(R.id.tv_renew);
        companyTab.setSelected(true);
        batchTab = findViewById(R.id.tv_newly_add);
        countText = findViewById(R.id.tv_already_buy_count);
        beforeEndDateText = findViewById(R.id.tv_cur_vip_due_date);
        vipEndDateText = findViewById(R.id.tv_vip_invalid_time);

        companyGroup = findViewById(R.id.group_company);

        feeText = findViewById(R.id.tv_multy_left);
        totalText = findViewById(R.id.tv_multy_result);
        diffMoneyText = findViewById(R.id.tv_money_you_save);
        payAmountText = findViewById(R.id.tv_total_money_money);
        addPeopleLabel = findViewById(R.id.tv_set_meal_txt);
        tipText = findViewById(R.id.tv_added_count);


        companyTab.setOnClickListener(this);
        batchTab.setOnClickListener(this);
        findViewById(R.id.tv_vip_close).setOnClickListener(this);
        findViewById(R.id.v_reduce).setOnClickListener(this);
        findViewById(R.id.v_increase).setOnClickListener(this);
        findViewById(R.id.tv_buy_now).setOnClickListener(this);

        // Runs before any price has arrived, so perMoney is still 0 and the totals show 0 until
        // showCompanyPrice stores real values.
        refreshView();

        vipAdapter = new CompanyVipAdapter(this, null);
        vipRecycler.setAdapter(vipAdapter);
        vipAdapter.setOnItemClickListener(new CompanyBuyAdapterListener(this));
        CompanyOrderPresenter presenter = this.presenter;
        presenter.subscribe(presenter.apiService.getCompanyOrderSettings(), new CompanyOrderCallback(presenter));
    }

    /**
     * Sends the mode, plan type and count as strings in OpenCompanyVipParams. The reply goes to
     * CompanyPriceCallback, which is also given type.
     */
    public final void requestPrice(int op_type, int type, int num) {
        CompanyOrderPresenter presenter = this.presenter;
        OpenCompanyVipParams params = new OpenCompanyVipParams();
        params.op_type = String.valueOf(op_type);
        params.type = String.valueOf(type);
        params.num = String.valueOf(num);
        presenter.subscribe(presenter.apiService.dealCompanyPriceAndDate(params), new CompanyPriceCallback(presenter, type));
    }

    /**
     * Shows the groups for the current payType and recomputes the totals locally from the stored
     * per-member prices; it never contacts the server. A payType outside 1–3 changes nothing.
     */
    public final void refreshView() {
        if (payType == 1) {
            vipRecycler.setVisibility(View.VISIBLE);
            companyInfoGroup.setVisibility(View.INVISIBLE);
            normalGroup.setVisibility(View.VISIBLE);
            singleGroup.setVisibility(View.GONE);
            batchGroup.setVisibility(View.GONE);
            priceGroup.setVisibility(View.GONE);
            companyGroup.setVisibility(View.VISIBLE);
            int num;
            // An empty field falls back to 10. For example, with perMoney 30 and a count of 10 the
            // total and the amount due both show 300, and with perDiffMoney 5 the saving shows 50.
            if (TextUtils.isEmpty(numberInput.getText())) {
                num = 10;
            }
            else {
                num = Integer.parseInt(numberInput.getText().toString());
            }
            numberInput.setText(String.valueOf(num));
            feeText.setText("");
            totalText.setText(String.valueOf(perMoney * num));
            diffMoneyText.setText(String.valueOf(perDiffMoney * num));
            payAmountText.setText(String.valueOf(perMoney * num));
        }
        else if (payType == 2) {
            vipRecycler.setVisibility(View.VISIBLE);
            companyInfoGroup.setVisibility(View.VISIBLE);
            normalGroup.setVisibility(View.INVISIBLE);
            singleGroup.setVisibility(View.VISIBLE);
            batchGroup.setVisibility(View.GONE);
            priceGroup.setVisibility(View.VISIBLE);
            companyGroup.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
            // Mode 2 does not read the count field. The fee line is set only once unitFee is
            // known, and the total shows the server's money string from the last price reply
            // rather than a local product.
            if(unitFee!=0){
                feeText.setText(unitFee+"*10");
            }

            if(!TextUtils.isEmpty(moneyString)){
                totalText.setText(moneyString);
            }
        }
        else if (payType == 3) {
            // Mode 3 leaves normalGroup, companyInfoGroup and singleGroup as the previous mode set
            // them.
            vipRecycler.setVisibility(View.GONE);
            batchGroup.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            companyGroup.setVisibility(View.VISIBLE);
            priceGroup.setVisibility(View.GONE);
            addPeopleLabel.setText("新增人数");
            int num;
            if (TextUtils.isEmpty(numberInput.getText())) {
                num = 5;
            }
            else {
                num = Integer.parseInt(numberInput.getText().toString());
            }
            numberInput.setText(String.valueOf(num));
            feeText.setText("总计");
            totalText.setText(String.valueOf(perMoney * num));
            diffMoneyText.setText(String.valueOf(perDiffMoney * num));
            payAmountText.setText(String.valueOf(perMoney * num));
            // The tip shows the size after adding: with companyNum 10 and a count of 5 it is
            // formatted with 15.
            int finalSum = num + companyNum;
            tipText.setText(getString(R.string.company_buy_total_tip,finalSum));
        }
    }

    @Override
    public void onClick(View view) {
        // Integer.parseInt throws if numberInput is empty or not a number, before the switch
        // decides which button was tapped.
        int num = Integer.parseInt(numberInput.getText().toString());
        switch (view.getId()) {
            case R.id.tv_buy_now: {
                CompanyOrderPresenter presenter = this.presenter;
                CompanyVipParams params = new CompanyVipParams();
                // The order uses payType, vipType and orderNum as they stand; the count shown in
                // numberInput is not read here.
                params.op_type = String.valueOf(payType);
                params.type = String.valueOf(vipType);
                params.num = String.valueOf(orderNum);
                presenter.subscribe(presenter.apiService.createCompanyOrder(params), new PayOrderCallback(presenter));
                break;
            }
            case R.id.tv_vip_close:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.tv_newly_add:
                // orderNum takes the same count of 5 that the input is reset to, and the price
                // request uses that value.
                orderNum = 5;
                vipType = 0;
                payType = 3;
                batchTab.setSelected(true);
                companyTab.setSelected(false);
                numberInput.setText("5");
                requestPrice(payType, vipType, orderNum);
                refreshView();
                break;
            case R.id.v_reduce:
                // Floors the result at 10 in mode 1 and at 1 otherwise. In mode 1 a count of 10 is
                // raised to 11 and then shown as 10 again; in the other modes 1 becomes 2 and is
                // shown as 1.
                if (payType == 1) {
                    if (num < 11) {
                        num = 11;
                    }
                }
                else {
                    if (num < 2) {
                        num = 2;
                    }
                }
                numberInput.setText(String.valueOf(num - 1));
                // In mode 2 orderNum stays at companyNum, so the stepper changes only the shown
                // count.
                if (payType != 2) {
                    orderNum = num - 1;
                }
                refreshView();
                break;
            case R.id.v_increase:
                // No upper limit is applied, and no new price is requested; refreshView recomputes
                // the totals from the stored per-member prices.
                num += 1;
                numberInput.setText(String.valueOf(num));
                if (payType != 2) {
                    orderNum = num;
                }
                refreshView();
                break;
            case R.id.tv_renew:
                // Switching to mode 2 orders for the company's existing count and keeps vipType as
                // it was. refreshView then shows the total from the last price reply.
                orderNum = companyNum;
                payType = 2;
                batchTab.setSelected(false);
                companyTab.setSelected(true);
                refreshView();
                break;


        }
    }

    @Override
    public void showOrderSetting(CompanyOrderSettingModel model) {
        if (null == model) {
            return;
        }
        // A flag of 0 puts the screen in mode 1 with a count of 10; otherwise mode 2 uses the
        // server's company_num. The chosen count also becomes orderNum and the shown count.
        if (model.getIs_company() == 0) {
            payType = 1;
            companyNum = 10;
        } else {
            payType = 2;
            companyNum = model.getCompany_num();
        }
        String mobileNum = model.getCompany_mobile();
        String endDate = model.getEnd_date();
        countText.setText(String.valueOf(orderNum = companyNum));
        mobileText.setText(mobileNum);
        // Parses end_date as "yyyy-MM-dd HH:mm:ss" and shows only its "yyyy-MM-dd" part.
        String date = DateUtils.getInstance().formatMillis(DateUtils.getInstance().parseMillis(endDate, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
        endDateText.setText(date);
        List<Order_settings> orderSettings = model.getOrder_settings();
        // Without plan settings, the adapter update, the fee and the price request are all
        // skipped.
        if (null != orderSettings && orderSettings.size()>0) {
            vipAdapter.replaceItems(orderSettings);
            // Integer division of the first plan's fee: a fee of "2990" gives unitFee 29.
            unitFee = Integer.parseInt(orderSettings.get(0).getFee()) / 100;
            feeText.setText(unitFee + "*10");
            requestPrice(payType, vipType, companyNum);
        }
    }

    @Override
    public void showCompanyPrice(CompanyPriceAndDateModel model, int priceType) {
        if (null == model) {
            return;
        }
        int money = model.getMoney();
        String vipEndDate = model.getVip_end_date();
        String beforeEndDate = model.getBefore_end_date();
        int diff = model.getDiffmoney();
        // These per-member values are what refreshView multiplies in modes 1 and 3; the totals set
        // below come straight from the server.
        perMoney = model.getPer_money();
        perDiffMoney = model.getPer_diffmoney();
        beforeEndDateText.setText(beforeEndDate);
        vipEndDateText.setText(vipEndDate);
        diffMoneyText.setText(String.valueOf(diff));
        moneyString = String.valueOf(money);
        totalText.setText(moneyString);
        payAmountText.setText(moneyString);
        // Only mode 1 replaces the end date with the VIP end date; other modes keep the company
        // end date set by showOrderSetting.
        if (payType == 1) {
            endDateText.setText(vipEndDate);
        }
    }

    @Override
    public void showCompanyPayOrder(PayOrderModel model) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        // The server's appid replaces the value assigned on the line above, so the request carries
        // the app id from the order reply.
        request.appId			= model.getAppid();
        request.partnerId		= model.getMch_id();
        request.prepayId		= model.getPrepay_id();
        // "Sign=WXPay" is the fixed package value the WeChat Pay SDK expects for app payments. The
        // other fields come from the order reply, and sendReq passes the request to WeChat.
        request.packageValue	= "Sign=WXPay";
        request.nonceStr		= model.getNonce_str();
        request.timeStamp		= model.getTimestamp();
        request.sign			= model.getSign();
        wxApi.sendReq(request);
    }
}
