/*
 * Runs a VIP purchase screen paid through the WeChat SDK. initView2 registers an IWXAPI client,
 * requests the price options and prepares the list. showVipPriceList then fills the list,
 * preselects the first option and adopts its type. The pay button sends createWxOrder with the
 * current type and any token from the intent, and getPayOrderDatasSuccess turns the returned order
 * fields into a PayReq for the WeChat client. vipType and wxApi are shared across these steps, so
 * a payment needs initView2 to have run first.
 */
package com.rallarex.todolist.ui.setting;

import app.view.VipPriceView;
import app.presenter.PayOrderDataCallback;
import app.presenter.TaskListCallback;
import app.presenter.PayOrderPresenter3;
import app.model.order.PtpBuyVipItemClickListener;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.tool.SpacesItemLinearLayoutManagerDecoration;
import com.rallarex.todolist.widget.banner.BuyVipPriceAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Objects;

public class PTPBuyVIPActivity extends RxBaseActivity<PayOrderPresenter3> implements VipPriceView {

    @BindView(R.id.top_group)
    public RelativeLayout mTopGroup;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    public BuyVipPriceAdapter priceAdapter;
    public List<BuyVipPriceModel> priceList;
    /**
     * Created and registered in initView2. getPayOrderDatasSuccess dereferences it, so an order
     * result arriving before setup would throw NullPointerException.
     */
    public IWXAPI wxApi;
    /**
     * Order type sent by the pay button. It stays "9" until showVipPriceList replaces it with the
     * first option's type.
     */
    public String vipType = "9";
    /**
     * Token from the launching intent. It can become null, because getStringExtra returns null
     * when the extra is absent.
     */
    public String sharedToken = "";

    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public void getPayOrderDatasSuccess(PayOrderModel data) {
        // Copies each order field from the model onto the matching PayReq field without change.
        // sendReq then hands the request to the WeChat client for payment.
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = data.getAppid();
        request.partnerId = data.getMch_id();
        request.prepayId = data.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonce_str();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();

        wxApi.sendReq(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ptp_buyvip;
    }

    @Override
    public void initView2() {

        ImmersionBar.with(this).titleBarMarginTop(mTopGroup).init();

        sharedToken = getIntent().getStringExtra("sharedToken");

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        if (tvTitle != null) {
            tvTitle.setText("购买VIP");
        }

        PhoneParams params = new PhoneParams();
        params.share_token = "";
        // This request does not carry sharedToken; only the pay request adds it.
        presenter.subscribe(presenter.api.getShareOrderSettings(params), new TaskListCallback(presenter));

        priceAdapter = new BuyVipPriceAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(priceAdapter);
        mRecycler.addItemDecoration(new SpacesItemLinearLayoutManagerDecoration(32));
        // Item taps go to a PtpBuyVipItemClickListener, which is given this activity.
        priceAdapter.setOnItemClickListener(new PtpBuyVipItemClickListener(this));
    }

    /**
     * 通过组件创建Presenter
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new PayOrderPresenter3(todoApi);
    }

    @OnClick(R.id.button_pay)
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.button_pay:

                PhoneParams params = new PhoneParams();
                // Sends whatever vipType holds at the moment of the tap: the first option's type
                // once the list has loaded, or "9" before that.
                params.setType(vipType);
                // the intent may come without a shared token
                if (sharedToken != null && !sharedToken.equals("")) {
                    params.share_token = sharedToken;
                }
                // The reply is handled by PayOrderDataCallback with the presenter.
                // getPayOrderDatasSuccess is the view method that starts payment from a
                // PayOrderModel.
                presenter.subscribe(presenter.api.createWxOrder(params), new PayOrderDataCallback(presenter));

                break;
            default:
                break;
        }

    }

    @Override
    public void showVipPrices(List<BuyVipPriceModel> list, int type) {

    }

    @Override
    public void showVipPriceList(List<BuyVipPriceModel> listData) {
        priceList = listData;
        vipType = priceList.get(0).getType();
        priceList.get(0).setChoosed(true);
        priceAdapter.setList(listData);
    }


}
