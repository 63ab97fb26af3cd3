/*
 * Shows a fixed promotional price sheet and starts in-app payment for the chosen offer.
 * initPresenter builds a PhonePayOrderPresenter around the API service. initView2 then styles the
 * header, registers a pay-success broadcast receiver, creates the WeChat API handle and asks the
 * server for the purchase state, so it depends on presenter already being set. A buy click calls
 * presenter.loadPayOrder with an offer code, getPayOrderDatasSuccess turns the returned order into
 * a PayReq and sends it, and the success broadcast triggers a fresh purchase check.
 * showSpellActivity shows or hides the fourth and fifth offer groups from the server's flags.
 */
package com.rallarex.todolist.ui.setting;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.presenter.AppUtils;
import app.presenter.PhonePayOrderPresenter;
import app.presenter.SpellActivityCallback;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.SpellActivityView;
import app.ui.widget.AppHelper;
import com.gyf.immersionbar.ImmersionBar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.SpellActivityModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

/**
 * The type argument makes the inherited presenter field a PhonePayOrderPresenter; implementing
 * SpellActivityView supplies showSpellActivity, which applies a SpellActivityModel to the offer
 * groups.
 */
public class DiscountsActivity extends RxBaseActivity <PhonePayOrderPresenter> implements SpellActivityView {

    /**
     * Scroll container whose vertical offset decides the title bar background through the listener
     * set in initView2.
     */
    @BindView(R.id.mNestedScroll)
    public NestedScrollView mNestedScroll;
    /**
     * Title bar; ImmersionBar pushes it below the status bar, and the scroll listener swaps its
     * background.
     */
    @BindView(R.id.mGroupTitleGroup)
    public ConstraintLayout mGroupTitleGroup;
    @BindView(R.id.mTxtLable1Price)
    public TextView mTxtLable1Price;
    @BindView(R.id.mTxtLable1Item1)
    public TextView mTxtLable1Item1;
    @BindView(R.id.mTxtLable1Item2)
    public TextView mTxtLable1Item2;
    @BindView(R.id.mTxtGroupBuyPrice)
    public TextView mTxtGroupBuyPrice;
    @BindView(R.id.mTxtLable2Price)
    public TextView mTxtLable2Price;
    @BindView(R.id.mTxtLable3Price)
    public TextView mTxtLable3Price;
    @BindView(R.id.mTxtLable4Price)
    public TextView mTxtLable4Price;
    @BindView(R.id.mTxtLable5Price)
    public TextView mTxtLable5Price;
    @BindView(R.id.mTxtLable5Title)
    public TextView mTxtLable5Title;
    /**
     * mGroupLable4 and mGroupLable5 are ConstraintLayout Groups, so one visibility call shows or
     * hides every view they reference; only showSpellActivity changes them.
     */
    @BindView(R.id.mGroupLable4)
    public Group mGroupLable4;
    @BindView(R.id.mGroupLable5)
    public Group mGroupLable5;

    /**
     * Created in initView2 and used by getPayOrderDatasSuccess to send the payment request, so it
     * is null until initView2 has run.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discounts;

    }

    public static final int DEFAULT_CODE = 0;

    @Override
    public void initView2() {
        // statusBarDarkFont(false, 0.2f) keeps light status bar text, and titleBarMarginTop
        // offsets the title group by the status bar height so it is not drawn underneath; nothing
        // takes effect until init is called.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(false, 0.2f);
        statusBar.titleBarMarginTop(mGroupTitleGroup);
        statusBar.init();
        // tvTitle comes from the base class and can be null, so the title is set only when the
        // layout provides it.
        if (tvTitle != null)
            tvTitle.setText("双11大礼包");
        // Registering here, before any purchase can start, lets the success broadcast reach
        // paySuccessReceiver; onDestroy must undo exactly this registration.
        registerReceiver(paySuccessReceiver, AppHelper.createActionFilter("discountsactivitybysuccess"));
        // Shows loading, then subscribes the checkIsBuy request with a SpellActivityCallback built
        // on the presenter; paySuccessReceiver repeats the same pair after a purchase.
        presenter.view.showLoading();
        presenter.subscribe(presenter.api.checkIsBuy(), new SpellActivityCallback(presenter));
        // The handle is registered under the same app id before any request is sent through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mNestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the exact top position, scrollY 0, gets the transparent background; any
                // offset, even 1 pixel, switches to the drawable, so the bar blends with the page
                // only when it is unscrolled.
                if (scrollY == 0)
                    mGroupTitleGroup.setBackgroundColor(getResources().getColor(R.color.transparent_background));
                else
                    mGroupTitleGroup.setBackground(getResources().getDrawable(R.drawable.isnestedscroll_single));
            }
        });
        // Every span below is measured from the builder's current end. SPAN_INCLUSIVE_EXCLUSIVE
        // keeps a span from growing when text is appended after it, so each span must be set right
        // after the text it covers and before the next append.
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder("双11特惠礼包价：");
        priceBuilder.append("1111元");
        // length() - 5 covers the last five characters, the four digits and the currency character
        // of 1111元, in red; the label before them keeps the default color.
        priceBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#EE3317")), priceBuilder.length() - 5, priceBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtLable1Price.setText(priceBuilder);

        // The trailing count digit 1 gets three spans on the last character: red, bold and 18dp.
        // The next append starts a new line item whose own trailing 1 is styled the same way.
        SpannableStringBuilder item1Builder = new SpannableStringBuilder("1CalendarS终身会员1");
        item1Builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EE3317")), item1Builder.length() - 1, item1Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item1Builder.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), item1Builder.length() - 1, item1Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item1Builder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 18.0F)), item1Builder.length() - 1, item1Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item1Builder.append("个（价值499元）\n1TodoS终身会员1");
        item1Builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EE3317")), item1Builder.length() - 1, item1Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item1Builder.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), item1Builder.length() - 1, item1Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item1Builder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 18.0F)), item1Builder.length() - 1, item1Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Here the last four characters of the line are red and bold with no size change; the
        // value note appended after them stays plain.
        item1Builder.append("个（价值999元）\n1TodoS中当前所有付费的音频课程");
        item1Builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EE3317")), item1Builder.length() - 4, item1Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item1Builder.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), item1Builder.length() - 4, item1Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item1Builder.append("（价值396元)");
        mTxtLable1Item1.setText(item1Builder);

        // Same last-character styling as item1Builder, applied to the trailing 3 of each gift
        // line.
        SpannableStringBuilder item2Builder = new SpannableStringBuilder("赠送1CalendarS年会员3");
        item2Builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EE3317")), item2Builder.length() - 1, item2Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item2Builder.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), item2Builder.length() - 1, item2Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item2Builder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 18.0F)), item2Builder.length() - 1, item2Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item2Builder.append("个（价值324元）\n赠送1TodoS年会员3");
        item2Builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EE3317")), item2Builder.length() - 1, item2Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item2Builder.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), item2Builder.length() - 1, item2Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item2Builder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 18.0F)), item2Builder.length() - 1, item2Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        item2Builder.append("个（价值504元）");
        mTxtLable1Item2.setText(item2Builder);

        SpannableStringBuilder groupBuyBuilder = new SpannableStringBuilder("拼团价：\u00a5999");
        groupBuyBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#EE3317")), groupBuyBuilder.length() - 3, groupBuyBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        groupBuyBuilder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 24.0F)), groupBuyBuilder.length() - 3, groupBuyBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtGroupBuyPrice.setText(groupBuyBuilder);

        // The four offer prices share one pattern: only the last three characters, the digits, are
        // enlarged to 16dp, with no color change. A price with more or fewer than three digits
        // would need a different offset.
        SpannableStringBuilder lable2Builder = new SpannableStringBuilder("优惠价：\u00a5168");
        lable2Builder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 16.0F)), lable2Builder.length() - 3, lable2Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtLable2Price.setText(lable2Builder);

        SpannableStringBuilder lable3Builder = new SpannableStringBuilder("优惠价：\u00a5428");
        lable3Builder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 16.0F)), lable3Builder.length() - 3, lable3Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtLable3Price.setText(lable3Builder);

        SpannableStringBuilder lable4Builder = new SpannableStringBuilder("优惠价：\u00a5699");
        lable4Builder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 16.0F)), lable4Builder.length() - 3, lable4Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtLable4Price.setText(lable4Builder);

        SpannableStringBuilder lable5Builder = new SpannableStringBuilder("优惠价：\u00a5391");
        lable5Builder.setSpan(new AbsoluteSizeSpan(AppUtils.dpToPx(this, 16.0F)), lable5Builder.length() - 3, lable5Builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtLable5Price.setText(lable5Builder);
    }

    @Override
    public void initPresenter() {
        // Builds the component from the application-wide one held by AppComponentHolder;
        // requireNonNull fails fast if the holder is empty, before any presenter exists.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        // The API service from the component is the presenter's only dependency; a null result
        // throws with the given message.
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        // initView2, onClick and paySuccessReceiver all dereference presenter, so this must have
        // run before any of them.
        presenter = new PhonePayOrderPresenter(api);
    }

    /**
     * 开始支付
     *
     * @param data
     *         支付参数
     */
    @Override
    public void getPayOrderDatasSuccess(PayOrderModel data) {
        // Each signed field comes from the server's order model, and packageValue is the fixed
        // value this SDK request type uses. No signing happens locally, so sign must match the
        // other fields exactly as the server produced them.
        PayReq request = new PayReq();

        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = data.getAppid();
        request.partnerId = data.getMch_id();
        request.prepayId = data.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonce_str();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();

        // sendReq hands the request to the WeChat app. This screen learns of a success only
        // through the broadcast that paySuccessReceiver listens for.
        wxApi.sendReq(request);
        // Pay type 15 is stored once the request is sent; paySuccessReceiver sets it back to 0, so
        // it stays 15 if no success broadcast arrives.
        AppPrefs.setPayType(15);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.mTxtLable1Buy, R.id.mTxtGroupBuy, R.id.mTxtLable2Buy, R.id.mTxtLable3Buy, R.id.mTxtLable4Buy, R.id.mTxtLable5Buy})
    public void onClick(View view) {
        // Each buy button maps to a fixed order code string passed to loadPayOrder. The group-buy
        // button opens SpellGroupActivity instead and creates no order here. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.mTxtLable1Buy:
                presenter.loadPayOrder("13");
                break;
            case R.id.mTxtGroupBuy://拼团购买
                startActivity(new Intent(this, SpellGroupActivity.class));
                break;
            case R.id.mTxtLable2Buy:
                presenter.loadPayOrder("6");
                break;
            case R.id.mTxtLable3Buy:
                presenter.loadPayOrder("7");
                break;
            case R.id.mTxtLable4Buy:
                presenter.loadPayOrder("16");
                break;
            case R.id.mTxtLable5Buy:
                presenter.loadPayOrder("15");
                break;
        }
    }

    /**
     * 支付成功广播
     */
    public BroadcastReceiver paySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs for each broadcast matching the filter registered in initView2. It shows a
            // confirmation toast, reloads the purchase state and finally clears the stored pay
            // type.
            CommonUtils.showCenteredToast("购买成功");
            //成功之后调用一下检查接口
            presenter.view.showLoading();
            presenter.subscribe(presenter.api.checkIsBuy(), new SpellActivityCallback(presenter));
            // Resetting to 0 undoes the 15 stored by getPayOrderDatasSuccess.
            AppPrefs.setPayType(0);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on initView2 having registered it exactly once.
        unregisterReceiver(paySuccessReceiver);
    }

    @Override
    public void showSpellActivity(SpellActivityModel model) {
        // Both groups are hidden first so that each call sets visibility from this model alone,
        // not from earlier calls.
        mGroupLable4.setVisibility(View.GONE);
        mGroupLable5.setVisibility(View.GONE);
        // Only the exact value 1 shows a group; any other value, such as 2, leaves it hidden.
        if (model.getIs_show_todo() == 1) {
            mGroupLable4.setVisibility(View.VISIBLE);
        }
        if (model.getIs_show_cal() == 1) {
            mGroupLable5.setVisibility(View.VISIBLE);
            // When offer five is shown and is_show_todo is exactly 0, the fifth block is retitled
            // with the fourth-offer label, since group four is hidden. With is_show_todo at 2,
            // group four is still hidden but the title is left unchanged.
            if (model.getIs_show_todo() == 0) {
                mTxtLable5Title.setText("优惠四");
            }
        }
    }
}
