/*
 * Shows how many phone reminders the user has left and lets them buy more through a payment order.
 * Setup fires two requests, one for the remaining count and one for the price plans, which are
 * handled by onPhoneNoticeCount and onVipPriceList. Buying starts at BuyVipDialog's confirm, which
 * sends an order request, and getPayOrderDatasSuccess turns an order's payment data into a PayReq
 * for the WeChat Open SDK. A broadcast receiver registered in initView2 and unregistered in
 * onDestroy reloads the count after a purchase. The pay-type preference is set to 101 when a
 * payment request is sent and back to 0 when the receiver fires.
 */
package com.rallarex.todolist.ui.setting;

import app.ui.widget.AppHelper;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.todo.main.contract.PhoneNoticeView;
import app.todo.main.presenter.PhoneNoticeCountObserver;
import app.todo.main.presenter.PhoneNoticePayOrderObserver;
import app.todo.main.presenter.PhoneNoticePresenter;
import app.todo.main.presenter.PhoneNoticePriceObserver;
import app.ui.dialog.BuyVipDialog;
import app.util.CommonUtils;
import app.util.AppPrefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhoneNoticeActivity extends RxBaseActivity<PhoneNoticePresenter> implements PhoneNoticeView {
    public static final int defaultValue = 0;
    public BuyVipDialog mBuyVipDialog;

    @BindView(R.id.txt_count)
    public TextView mTxtCount;
    /**
     * Plans offered in the buy dialog. The list starts empty and is replaced only by a non-empty
     * list from onVipPriceList.
     */
    public List<BuyVipPriceModel>mVipPriceModels;
    /**
     * SDK handle created and registered in initView2. getPayOrderDatasSuccess sends through it, so
     * it must not run before setup.
     */
    public IWXAPI api;


    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_notice;
    }

    @Override
    public void initView2() {
        // The SDK object is created and the app id registered here, before any payment request can
        // be sent through api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (tvTitle != null) {
            tvTitle.setText("电话提醒");
        }
        mVipPriceModels = new ArrayList<>();
        // The filter is built from the purchase-success key. The same receiver must be
        // unregistered in onDestroy, or the registration outlives the activity.
        IntentFilter mFilter = AppHelper.createActionFilter("phonenoticebuysuccess");
        registerReceiver(receiver, mFilter);
        mBuyVipDialog = new BuyVipDialog(this);
        mBuyVipDialog.setOnItemClickListener(new BuyVipDialog.BuyVipListener(){
            @Override
            public void onClose() {

            }

            // Builds an order from the chosen payment channel and quantity. The response is
            // handled by PhoneNoticePayOrderObserver.
            @Override
            public void onConfirm(String aliOrWx, String num) {
                ((PhoneNoticeView) presenter.view).showLoading();
                SharedParams params = new SharedParams();
                params.type = aliOrWx;
                params.num = AppHelper.concatTwoStrings(num, "");
                presenter.subscribe(presenter.apiService.createDialTodoOrder(params),
                        new PhoneNoticePayOrderObserver(presenter));
            }
        });
        ((PhoneNoticeView) presenter.view).showLoading();
        // The remaining count and the price settings are requested independently, each with its
        // own observer.
        presenter.subscribe(presenter.apiService.getDialNum(), new PhoneNoticeCountObserver(presenter));
        ((PhoneNoticeView) presenter.view).showLoading();
        presenter.subscribe(presenter.apiService.getDialOrderSetting(), new PhoneNoticePriceObserver(presenter));
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new PhoneNoticePresenter(apiService);
    }

    @OnClick({R.id.btn_buy,R.id.btn_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                // Hands the dialog whatever plans are held now. If prices have not arrived yet,
                // that is the empty list.
                mBuyVipDialog.setPlans(mVipPriceModels);
                break;
            case R.id.btn_history:
                FinishedActivity.launch(this,2);
                break;

        }
    }

    @Override
    public void onVipPriceList(List<BuyVipPriceModel> data) {
        // Null or empty results are ignored, so an earlier list is kept.
        if (data != null && data.size() > 0) {
            mVipPriceModels = data;
        }
    }

    @Override
    public void onPhoneNoticeCount(BuyVipPriceModel data) {
        if (data != null) {
            int showCount = data.getNum();
            // The count is stored in an MMKV store keyed by the current user id, so each user
            // keeps a separate value.
            MMKV mmkv = MMKV.mmkvWithID(AppPrefs.getUserId());
            mmkv.encode("savePhoneNoticeCount", showCount);
            mTxtCount.setText(data.getNum() + "");
        }
    }

    @Override
    public void getPayOrderDatasSuccess(PayOrderModel data) {
        // Fills a PayReq from the server order. App id, merchant id, prepay id, nonce, timestamp
        // and signature come from data, while the package value is the fixed Sign=WXPay string.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = data.getAppid() ;
        request.partnerId = data.getMch_id();
        request.prepayId= data.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= data.getNonce_str();
        request.timeStamp= data.getTimestamp();
        request.sign= data.getSign();
        api.sendReq(request);
        // Marks a payment as sent with 101. The receiver resets it to 0.
        AppPrefs.setPayType(101);
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        // After a purchase broadcast, shows a toast, refetches the remaining count so the label
        // updates, and clears the pay type.
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.showCenteredToast("购买成功");
            ((PhoneNoticeView) presenter.view).showLoading();
            presenter.subscribe(presenter.apiService.getDialNum(), new PhoneNoticeCountObserver(presenter));
            AppPrefs.setPayType(0);
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registerReceiver call in initView2. Unregistering a
        // receiver that was never registered would throw IllegalArgumentException.
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
