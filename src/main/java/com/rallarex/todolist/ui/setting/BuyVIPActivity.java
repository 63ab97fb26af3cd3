/*
 * Presents the VIP purchase screen and starts a WeChat Pay payment. initView2 builds the privilege
 * grid and comparison list from four parallel arrays, sets up the price grid and asks the
 * presenter for the price options. It also makes the two 《…》 spans of the agreement text
 * clickable. The presenter reports back through showVipPrices, which selects the first option, and
 * getPayOrderDatasSuccess, which turns the created order into a PayReq. vipType, price, couponUuid
 * and couponPrice are shared: showVipPrices and the coupon result write them, and the buy button
 * reads them.
 */
package com.rallarex.todolist.ui.setting;

import app.view.VipPriceView;
import app.presenter.AppUtils;
import app.presenter.PayOrderCallback5;
import app.presenter.PayOrderListCallback;
import app.presenter.PayOrderPresenter3;
import app.util.AppPrefs;
import app.model.order.BuyVipSpanSizeLookup;
import app.model.order.BuyVipItemClickListener;
import app.model.order.UserAgreementClickListener;
import app.model.order.PrivacyPolicyClickListener;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipDescModel;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.ui.setting.adapter.VipCompareAdapter;
import com.rallarex.todolist.widget.banner.BuyVipPriceAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BuyVIPActivity extends RxBaseActivity<PayOrderPresenter3> implements VipPriceView {
    @BindView(R.id.vpDesc)public RecyclerView mViewPager2;
    @BindView(R.id.txtDescTitle)public TextView mTxtDescTitle;
    @BindView(R.id.recycler)public RecyclerView mRecycler;
    @BindView(R.id.vipCompareRecycler)public RecyclerView mCompareRecycler;
    @BindView(R.id.txtTotalprice)public TextView mTxtTotalprice;
    @BindView(R.id.sendGiftBg)public ImageView sendGiftBg;
    @BindView(R.id.txtGiftTitle)public TextView mTxtGiftTitle;
    @BindView(R.id.txtGiftContent)public TextView mTxtGiftContent;
    @BindView(R.id.txtAgree)public TextView mTxtAgree;
    /**
     * Type of the selected price option, sent as the order type; it stays empty until
     * showVipPrices runs.
     */
    public String vipType = "";
    public BuyVipPriceAdapter priceAdapter;
    /**
     * Money string of the selected option, used with couponPrice to compute the label's total.
     */
    public String price="";
    /**
     * Coupon id returned by the coupon result; it is sent with the order only when non-empty.
     */
    public String couponUuid="";
    public String couponPrice="";
    public IWXAPI wxApi;
    /**
     * Loaded from the default MMKV store under "saveIsHaveXF" when the view is set up.
     */
    public boolean isHaveXF = false;

    /**
     * The four arrays are parallel, so index i in descTitles, descs, freeDescs and iconIds
     * describes one privilege. The loop runs over descTitles.length, so the other three arrays
     * must be at least as long.
     */
    public String[] descTitles = new String[]{"AI生成清单","无限清单","无限文件夹", "快捷导入", "快捷导出",
            "文件上传", "多种重复方式", "语音录入",  "更多主题", "快捷整理","打卡专属"};

    public String[] descs = new String[]{"运用最新AI技术","不限制新建清单个数","不限制新建文件夹个数",
            "一键便捷操作","数据备份更安心","支持上传文件和地址","更多内置重复方式", "长按语音录入事件",
            "更多精美主题供选择", "高效整理工具","更多图标，新建打卡"};

    /**
     * The free-tier text for each privilege; empty strings are passed through to the model
     * unchanged.
     */
    public String[] freeDescs = new String[]{"","6个","","","","",
            "4种","","","部分","5个"};

    public int[] iconIds = new int[]{R.drawable.ic_buy_vip_desc_0, R.drawable.ic_buy_vip_desc_1,
            R.drawable.ic_buy_vip_desc_2, R.drawable.ic_buy_vip_desc_3, R.drawable.ic_buy_vip_desc_4,
            R.drawable.ic_buy_vip_desc_5, R.drawable.ic_buy_vip_desc_6, R.drawable.ic_buy_vip_desc_7,
            R.drawable.ic_buy_vip_desc_8, R.drawable.ic_buy_vip_desc_9, R.drawable.ic_buy_vip_desc_10};

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initView2() {
        if(Build.VERSION.SDK_INT != 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // MMKV is a key-value store; the flag read from it is not reset here.
        final MMKV defaultStore = AppPrefs.defaultStore;
        isHaveXF = defaultStore.getBoolean("saveIsHaveXF", false);
        // Registers the app with WeChat before any sendReq in getPayOrderDatasSuccess, which needs
        // this IWXAPI instance.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if(tvTitle!=null){
            tvTitle.setText("购买");
        }

        // The gift banner stays hidden unless showVipPrices finds a gift title on the first
        // option.
        sendGiftBg.setVisibility(View.GONE);
        mTxtGiftTitle.setVisibility(View.GONE);
        mTxtGiftContent.setVisibility(View.GONE);


        List<BuyVipDescModel> vipModels = new ArrayList<>();
        for (int i=0;i<descTitles.length;i++){
            // Privilege 0 is included only when the audit status is true. With 11 titles the
            // heading reads 11 items in that case and 10 otherwise.
            if (AppPrefs.isUserAuditStatus() || i !=0){
                BuyVipDescModel descModel = new BuyVipDescModel();
                descModel.setTitle(descTitles[i]);
                descModel.setDesc(descs[i]);
                descModel.setIconId(iconIds[i]);
                descModel.setFreeDesc(freeDescs[i]);
                vipModels.add(descModel);
            }
        }
        mTxtDescTitle.setText(vipModels.size() + "项会员特权");
        GridLayoutManager manager = new GridLayoutManager(this,2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mViewPager2.setLayoutManager(manager);
        // The grid and the comparison list share the same vipModels list, so both show the same
        // privileges.
        VipDescAdapter vipDescAdapter = new VipDescAdapter(vipModels);
        mViewPager2.setAdapter(vipDescAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCompareRecycler.setLayoutManager(manager2);
        VipCompareAdapter adapter = new VipCompareAdapter(vipModels);
        mCompareRecycler.setAdapter(adapter);


        // price and couponPrice are still empty at this point; showVipPrices rewrites the label
        // once the options arrive.
        mTxtTotalprice.setText(AppUtils.subtractDecimal(price,couponPrice) + " 立即购买");
        priceAdapter = new BuyVipPriceAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        layoutManager.setSpanSizeLookup(new BuyVipSpanSizeLookup(this));
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(priceAdapter);
        // Turns off item animations for the price grid when its items change or rebind.
        mRecycler.setItemAnimator(null);

        priceAdapter.setOnItemClickListener(new BuyVipItemClickListener(this));

        // Loads the VIP price list
        presenter.subscribe(presenter.api.getCommonOrderSettings(), new PayOrderListCallback(presenter));

        // The agreement text must contain 《 and 》: the first pair becomes the user-agreement link
        // and the last pair the privacy link. For "同意《用户协议》和《隐私政策》" the spans are 2–8 and 9–15.
        // With one pair, both spans cover the same range. With none, the start is -1 and setSpan
        // throws.
        String agreeStr = mTxtAgree.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(agreeStr);
        UserAgreementClickListener spannableString = new UserAgreementClickListener(this,this);
        PrivacyPolicyClickListener privacyPolicyClickListener = new PrivacyPolicyClickListener(this,this);
        int startUserAgreement = agreeStr.indexOf("《");
        int endUserAgreement = agreeStr.indexOf("》") + 1;
        builder.setSpan(spannableString,startUserAgreement,endUserAgreement, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        int startPrivacyPolicy = agreeStr.lastIndexOf("《");
        int endPrivacyPolicy = agreeStr.lastIndexOf("》") + 1;
        builder.setSpan(privacyPolicyClickListener,startPrivacyPolicy,endPrivacyPolicy, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A transparent highlight means a tapped link leaves no colored background behind.
        mTxtAgree.setHighlightColor(ContextCompat.getColor(this,android.R.color.transparent));
        mTxtAgree.setText(builder);
        // LinkMovementMethod delivers taps on the text to the spans set above.
        mTxtAgree.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds a component on top of the globally held app component and takes the API service from
     * it. requireNonNull fails fast if the holder is empty or the service is missing. initView2
     * and onClick both use the presenter created here.
     */
    @Override
    public void initPresenter() {
        // Builds the component and creates the presenter with the API it provides
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new PayOrderPresenter3(api);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request 1, which carries couponUuid and couponPrice
        // extras. If an extra is missing, getStringExtra returns null and the field becomes null.
        if(resultCode == RESULT_OK && requestCode == 1){
            if(data == null)
                return;

            couponUuid = data.getStringExtra("couponUuid");
            couponPrice = data.getStringExtra("couponPrice");
            mTxtTotalprice.setText(AppUtils.subtractDecimal(price,couponPrice) + "元 立即购买");
        }
    }



    @Override
    public void showVipPriceList(List<BuyVipPriceModel> priceModels) {
    }

    /**
     * Expects at least one option, since an empty list makes get(0) throw. The first option is
     * marked chosen before setList, so the grid shows it selected. The coupon is cleared, so the
     * total equals that option's money. The gift views are only shown here, never hidden again.
     */
    @Override
    public void showVipPrices(List<BuyVipPriceModel> priceModels, int vipCouponsCount) {
        priceModels.get(0).setChoosed(true);
        vipType = priceModels.get(0).getType();
        price = priceModels.get(0).getMoney();
        priceAdapter.setList(priceModels);
        couponPrice = "";
        couponUuid = "";
        price = priceModels.get(0).getMoney();
        mTxtTotalprice.setText(AppUtils.subtractDecimal(price,couponPrice) + "元 立即购买");

        String giftTitle = priceModels.get(0).getGift_title();
        String giftContent = priceModels.get(0).getGift_content();
        if (!TextUtils.isEmpty(giftTitle)){
            sendGiftBg.setVisibility(View.VISIBLE);
            mTxtGiftTitle.setVisibility(View.VISIBLE);
            mTxtGiftContent.setVisibility(View.VISIBLE);
            mTxtGiftTitle.setText(giftTitle);
            mTxtGiftContent.setText(giftContent);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit slides down to the bottom, and the returning screen gets no enter animation.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public void getPayOrderDatasSuccess(PayOrderModel data) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = data.getAppid();
        request.partnerId = data.getMch_id();
        request.prepayId= data.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= data.getNonce_str();
        request.timeStamp= data.getTimestamp();
        request.sign= data.getSign();
        wxApi.sendReq(request);
    }

    @OnClick({R.id.txtTotalprice,R.id.imgClose})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.txtTotalprice:
                // Shows loading before the order request. The order uses the current vipType,
                // which is empty if prices have not arrived, and adds the coupon id only when one
                // was chosen. PayOrderCallback5, built on the presenter, handles the response.
                presenter.view.showLoading();
                PhoneParams params = new PhoneParams();
                params.setType(vipType);
                if (!TextUtils.isEmpty(couponUuid)) {
                    params.setUuid(couponUuid);
                }
                presenter.subscribe(presenter.api.createWxOrderNew(params), new PayOrderCallback5(presenter));
                break;
            case R.id.imgClose:
                finish();
                break;
        }
    }
}
