/*
 * Lists the user's vouchers. The coupon_type extra picks the mode: 1, also the default, requests
 * the received red packets, and any other value requests vouchers for the vouchertype extra.
 * Either request goes out only when the network is up; otherwise a toast is shown. Results arrive
 * through two ActivityDetailView methods that merge the usable and unusable lists into the
 * adapter, or show an empty view when both are empty. The adapter gets coupon_uuid, and item
 * clicks go to CouponItemClickListener.
 */
package com.rallarex.todolist.ui.activity;

import app.view.ActivityDetailView;
import app.presenter.ActivityDetailCallback;
import app.presenter.ActivityCallback3;
import app.presenter.ShareViewPresenter;
import app.util.CommonUtils;
import app.util.AppUtils;
import app.listing.CouponItemClickListener;
import app.listing.CouponItemDecoration;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ActivityModel;
import com.rallarex.todolist.model.CouponModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.ui.home.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CouponActivity extends RxBaseActivity<ShareViewPresenter> implements ActivityDetailView {

    @BindView(R.id.rv_coupon)
    public RecyclerView rvCoupon;
    public CouponAdapter couponAdapter;
    public String voucherType;
    public int listingType = -1;
    public int couponType;
    public String couponUuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView2() {
        Intent intent = getIntent();
        // A missing extra counts as 1, the received red packets mode.
        couponType = intent.getIntExtra("coupon_type", 1);
        voucherType = intent.getStringExtra("vouchertype");
        couponUuid = intent.getStringExtra("coupon_uuid");

        if (couponType == 1) {
            // tvTitle is checked for null before its title is set.
            if (tvTitle != null) {
                tvTitle.setText("已领红包");
            }
            if (AppUtils.isNetworkAvailable(this)) {
                ShareViewPresenter listPresenter = presenter;
                listPresenter.subscribe(listPresenter.api.getVouchers(), new ActivityDetailCallback(listPresenter));
            } else {
                CommonUtils.showCenteredToast(getString(R.string.network_unavailable_check));
            }
        } else {
            if (tvTitle != null) {
                tvTitle.setText("代金券/红包");
            }
            if (AppUtils.isNetworkAvailable(this)) {
                ShareViewPresenter listPresenter = presenter;
                PhoneParams params = new PhoneParams();
                params.setType(voucherType);
                listPresenter.subscribe(listPresenter.api.getVouchersWithPhone(params), new ActivityCallback3(listPresenter));
            } else {
                CommonUtils.showCenteredToast(getString(R.string.network_unavailable_check));
            }
        }

        // The spacing between coupon rows is a resource dimension in pixels.
        int mPosterSpace = getResources().getDimensionPixelSize(R.dimen.base_10_dp);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCoupon.addItemDecoration(new CouponItemDecoration(this, mPosterSpace));
        couponAdapter = new CouponAdapter(couponUuid);
        rvCoupon.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new CouponItemClickListener(this));
    }

    @Override
    public void showActivityEdit(ActivityModel activityModel) {

        List<CouponModel> canlist = activityModel.getCanlist();
        List<CouponModel> unlist = activityModel.getUnlist();

        // Null and empty lists are treated the same; only when both are empty does the empty view
        // replace the list.
        if ((canlist == null || canlist.size() <= 0) && (unlist == null || unlist.size() <= 0)) {
            couponAdapter.setEmptyView(getEmptyView());
        } else {

            // Two rows that are not real coupons: id "-1" with empty uuid and money goes first,
            // and id "-2" marks where unusable coupons begin. The marker gets the same canUse
            // value as each unusable coupon.
            CouponModel noCoupon = new CouponModel();
            noCoupon.setId("-1");
            noCoupon.setUuid("");
            noCoupon.setMoney("");

            CouponModel unCouponTag = new CouponModel();
            unCouponTag.setId("-2");
            unCouponTag.setCanUse(1);

            // Usable A and B with unusable C give [id -1 row, A, B, id -2 marker, C]. With no
            // usable coupons, C alone gives [marker, C], without the id -1 row. The server's lists
            // are changed in place.
            if (canlist != null && canlist.size() > 0) {

                canlist.add(0, noCoupon);

                if (unlist != null && unlist.size() > 0) {

                    for (CouponModel unCouponModel : unlist) {
                        unCouponModel.setCanUse(1);
                    }
                    canlist.add(unCouponTag);
                    canlist.addAll(unlist);
                }
                couponAdapter.setList(canlist);
            } else {

                if (unlist != null && unlist.size() > 0) {

                    for (CouponModel unCouponModel : unlist) {
                        unCouponModel.setCanUse(1);
                    }
                    unlist.add(0, unCouponTag);
                    couponAdapter.setList(unlist);
                }
            }
        }
    }

    /**
     * Simpler merge with no marker rows: usable coupons first, then unusable ones flagged with
     * canUse 1. A null usable list with [C] gives [C], and two empty lists show the empty view.
     */
    @Override
    public void showActivityAdd(ActivityModel activityModel) {
        List<CouponModel> canlist = activityModel.getCanlist();
        List<CouponModel> unlist = activityModel.getUnlist();
        if (canlist == null) {
            canlist = new ArrayList<>();
        }

        if (unlist != null && unlist.size() > 0) {

            for (CouponModel unCouponModel : unlist) {
                unCouponModel.setCanUse(1);
            }

            canlist.addAll(unlist);
        }
        if (canlist.size() > 0) {
            couponAdapter.setList(canlist);
        } else {
            couponAdapter.setEmptyView(getEmptyView());
        }
    }

    /**
     * Builds a new view on every call, with an empty-content image and text.
     */
    public final View getEmptyView() {
        View noCoupon = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        ImageView mImgContent = noCoupon.findViewById(com.yalantis.ucrop.R.id.image);
        TextView mTxtContent = noCoupon.findViewById(butterknife.R.id.text);
        mImgContent.setBackgroundResource(R.drawable.shape_gary_bg_5dp);
        mImgContent.setImageResource(R.drawable.ic_content_empty);
        mTxtContent.setText(R.string.text_content_empty);
        return noCoupon;
    }

    /**
     * Same construction as in the anniversary screen; it throws at once if the component or the
     * API is missing.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new ShareViewPresenter(api);
    }
}
