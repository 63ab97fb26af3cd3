/*
 * Shows a members' special-sale screen with two lists, gifts and single products, where the user
 * picks one item across both lists, enters a quantity and a validity period, and then requests a
 * share link shown in a bottom popup. The two list click handlers share the pick through
 * selectedPosition, giftSelected and selectedProduct. The period fields are changed by
 * onActivityResult and read at submit. showSellLife fills the lists, and showSellQrCode builds the
 * popup from a SharedQrCodeModel.
 */
package com.rallarex.todolist.ui.setting.sale;

import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.network.TodoApi;
import app.presenter.OrderPresenterHolder;
import app.presenter.SellLifeCallback2;
import app.presenter.SharedQrCodeCallback3;
import app.ui.dialog.PopupImageListener;
import app.ui.dialog.SharePopup;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.view.SellLifeView;
import app.ui.widget.AppHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.selllife.SellLifeModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.setting.sale.adapter.AgentSaleAdapter;
import com.rallarex.todolist.ui.setting.sale.adapter.AgentSaleGiftAdapter;
import com.rallarex.todolist.ui.shared.InviteVaildTimeActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements SellLifeView, whose showSellLife and showSellQrCode callbacks fill the lists and open
 * the share popup.
 */
public class AgentSaleActivity extends RxBaseActivity<OrderPresenterHolder> implements SellLifeView {

    @BindView(R.id.recycler_gift)
    public RecyclerView mRecyclerGift;
    @BindView(R.id.recycler_product)
    public RecyclerView mRecyclerProduct;
    @BindView(R.id.edt_number)
    public EditText mEdtNumber;
    @BindView(R.id.txt_sellTime)
    public TextView mTxtSellTime;

    public AgentSaleAdapter productAdapter;//商品列表
    public AgentSaleGiftAdapter giftAdapter;//赠品列表

    /**
     * Period amount, passed to the picker as the time extra and sent as the time param; paired
     * with sellTimeType 2 it means 24 of the unit that onActivityResult labels as hours.
     */
    public int sellTimeValue = 24;
    /**
     * Unit code for the period: 1 minutes, 2 hours, 3 days, 4 permanent, matching the labels built
     * in onActivityResult.
     */
    public int sellTimeType = 2;
    /**
     * Item picked in either list, or null when nothing is picked; submit stops with a toast while
     * it is null.
     */
    public AppUpdateModel selectedProduct;
    /**
     * Says which list selectedPosition indexes: true for the gift list, false for the product
     * list.
     */
    public boolean giftSelected = true;
    /**
     * Index of the picked row in the list named by giftSelected, or -1 when none; one index serves
     * both lists, so only one item is picked at a time.
     */
    public int selectedPosition = -1;
    public SharePopup sharePopup;


    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new OrderPresenterHolder(api);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_sale;
    }

    @Override
    public void initView2() {
        // tvTitle is inherited and may be null here, so the title is set only when it exists.
        if(tvTitle != null){
            tvTitle.setText("会员特卖");
        }

        //会员赠品
        mRecyclerGift.setLayoutManager(new LinearLayoutManager(this));
        giftAdapter = new AgentSaleGiftAdapter();
        mRecyclerGift.setAdapter(giftAdapter);

        //会员特卖
        mRecyclerProduct.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters must exist before the list request below starts, because showSellLife
        // writes into them.
        productAdapter = new AgentSaleAdapter();
        mRecyclerProduct.setAdapter(productAdapter);

        // List data arrives asynchronously through showSellLife.
        presenter.subscribe(presenter.loader.getActivePriceListAgent(), new SellLifeCallback2(presenter));

        //会员赠品列表
        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Undoes the previous pick first by flipping the choose flag of the row at
                // selectedPosition in the list that giftSelected names, so at most one row shows
                // as chosen.
                if (selectedPosition != -1) {
                    if (giftSelected) {
                        AppUpdateModel temp = giftAdapter.getData().get(selectedPosition);
                        temp.setChoose(!temp.isChoose());
                        giftAdapter.notifyItemChanged(selectedPosition);
                    } else {
                        AppUpdateModel temp = productAdapter.getData().get(selectedPosition);
                        temp.setChoose(!temp.isChoose());
                        productAdapter.notifyItemChanged(selectedPosition);
                    }
                }

                // A second tap on the same gift row only clears the pick, since its flag was just
                // flipped back above; any other tap flips the tapped gift on and records it.
                // Example: product 2 is picked and gift 2 is tapped; product 2 is flipped off,
                // giftSelected is false so this test fails, and gift 2 becomes the pick.
                if (selectedPosition == position && giftSelected) {
                    selectedPosition = -1;
                    selectedProduct = null;
                } else {
                    AppUpdateModel temp = giftAdapter.getData().get(position);
                    temp.setChoose(!temp.isChoose());
                    giftAdapter.notifyItemChanged(position);
                    selectedProduct = temp;
                    giftSelected = true;
                    selectedPosition = position;
                }
            }
        });


        //会员特卖列表
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Mirrors the gift handler and clears the previous pick in whichever list holds
                // it.
                if (selectedPosition != -1) {
                    if (giftSelected) {
                        AppUpdateModel temp = giftAdapter.getData().get(selectedPosition);
                        temp.setChoose(!temp.isChoose());
                        giftAdapter.notifyItemChanged(selectedPosition);
                    } else {
                        AppUpdateModel temp = productAdapter.getData().get(selectedPosition);
                        temp.setChoose(!temp.isChoose());
                        productAdapter.notifyItemChanged(selectedPosition);
                    }
                }

                // Clears only when the same product row is tapped twice; the !giftSelected test
                // keeps a gift at the same index from counting as that row.
                if (selectedPosition == position && !giftSelected) {
                    selectedPosition = -1;
                    selectedProduct = null;
                } else {
                    AppUpdateModel temp = productAdapter.getData().get(position);
                    temp.setChoose(!temp.isChoose());
                    productAdapter.notifyItemChanged(position);
                    selectedProduct = temp;
                    giftSelected = false;
                    selectedPosition = position;
                }

            }
        });
    }

    /**
     * The binding class routes both views here through a debouncing listener.
     */
    @OnClick({R.id.layout_sellTime, R.id.txt_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_sellTime:
                // Opens the period picker with the current amount and unit and a boolean flag;
                // request code 10998 must match the check in onActivityResult.
                Intent intent = new Intent(this, InviteVaildTimeActivity.class);
                intent.putExtra("time", sellTimeValue);
                intent.putExtra("type", sellTimeType);
                intent.putExtra("islifelongsell", true);
                startActivityForResult(intent, 10998);
                break;

            case R.id.txt_submit:
                String number = mEdtNumber.getText().toString();

                // Checks run in order, a picked item first and then a non-empty quantity; the
                // quantity is sent as typed, without parsing.
                if (selectedProduct == null) {
                    CommonUtils.showCenteredToast("请选择产品");
                    return;
                }

                if (TextUtils.isEmpty(number)) {
                    CommonUtils.showCenteredToast("请输入数量");
                    return;
                }
                SharedParams params = new SharedParams();
                // The type stays single unless the pick came from the gift list.
                params.product_type = "single";
                if (giftSelected) {
                    params.product_type = "gift";
                }
                params.product = selectedProduct.getProduct();
                params.num = number;
                // The price is the picked item's fee turned into text by concatenation; time and
                // time_type carry the current period fields the same way.
                params.total_fee = "" + selectedProduct.getFee();
                params.time = sellTimeValue + "";
                params.time_type = sellTimeType + "";
                params.is_difference = "0";
                // Loading is shown before subscribing, and SharedQrCodeCallback3 handles the
                // outcome.
                presenter.view.showLoading();
                presenter.subscribe(presenter.loader.createFsInviteUrlAgent(params), new SharedQrCodeCallback3(presenter));

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10998 with result code 7884 updates the period; any other result
        // leaves the fields and the label unchanged.
        if (requestCode == 10998) {
            if (resultCode == 7884) {
                //InviteVaildTimeActivity 返回回来的有效期时间
                sellTimeValue = data.getIntExtra("time", 1);
                // A missing extra falls back to 1 for both the amount and the unit.
                sellTimeType = data.getIntExtra("type", 1);

                String time = "";
                // Builds the label from the unit, for example time 30 with type 3 gives 30天; type
                // 4 ignores the amount, and a unit outside 1 to 4 leaves the label empty.
                if (sellTimeType == 1) {
                    time = sellTimeValue + "分钟";
                } else if (sellTimeType == 2) {
                    time = sellTimeValue + "小时";
                } else if (sellTimeType == 3) {
                    time = sellTimeValue + "天";
                } else if (sellTimeType == 4) {
                    time = "永久";
                }

                mTxtSellTime.setText(time);
            }
        }
    }

    @Override
    public void showSellLife(SellLifeModel sellLifeModel) {
        // Replaces the contents of both lists with the gift and single products from the response.
        giftAdapter.setList(sellLifeModel.getProducts_gift());
        productAdapter.setList(sellLifeModel.getProducts_single());
    }

    @Override
    public void showSellQrCode(SharedQrCodeModel sharedQrCodeModel) {
        // Hides the keyboard first, then inflates the share card with no parent view and hands it
        // to SharePopup.
        AppUtils.hideKeyboard(this);
        View sharedView = LayoutInflater.from(this).inflate(R.layout.view_share_buy_gift, null);

        sharePopup = new SharePopup(sharedView, this);

        // Avatar: the user's own picture, or the default drawable when none is set
        String avatar = AppPrefs.getUserHeadImgUrl();
        if (!TextUtils.isEmpty(avatar)) {
            AppHelper.applyRequestStep(Glide.with(sharePopup.activity).load(avatar)).into(sharePopup.coverImage);
        } else {
            AppHelper.applyRequestStep(Glide.with(sharePopup.activity).load(R.drawable.ic_default_head)).into(sharePopup.coverImage);
        }
        sharePopup.nameView.setText(AppPrefs.getUserNickname());
        // Title, price, quantity and end time each fill a format string resource with one value
        // from the response.
        sharePopup.titleView.setText(MyApplication.appContext.getResources().getString(R.string.share_content_product_name, sharedQrCodeModel.getProduct_str()));
        sharePopup.priceView.setText(MyApplication.appContext.getResources().getString(R.string.share_content_product_special_price, sharedQrCodeModel.getMoney()));
        sharePopup.descView.setText(MyApplication.appContext.getResources().getString(R.string.share_content_product_quantity, sharedQrCodeModel.getNum()));
        sharePopup.subtitleView.setText(MyApplication.appContext.getResources().getString(R.string.share_content_product_vaildTime, sharedQrCodeModel.getEnd_time()));

        // QR code image, with a listener attached to the image request
        RequestBuilder request = Glide.with(MyApplication.appContext).load(sharedQrCodeModel.getUrl());
        PopupImageListener listener = new PopupImageListener(sharePopup);
        // The listener is set before into() starts the request, so PopupImageListener is
        // registered for this QR image load.
        request.listener(listener);
        request.into(sharePopup.iconView);

        // plainText keeps the H5 link, and shareTitle is a sentence built from the product name
        // and the price.
        sharePopup.plainText = sharedQrCodeModel.getH5_url();
        sharePopup.shareTitle = sharedQrCodeModel.getProduct_str() + ", 限时限量特价购，现在只要" + sharedQrCodeModel.getMoney() + "元";

        // Dim the window behind the popup, then show it at the bottom
        Window window = sharePopup.activity.getWindow();
        // The dim is applied through the activity window's attributes, so it lowers the alpha of
        // the whole activity window, not only the popup.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 0.7 alpha dims the activity behind the popup.
        attributes.alpha = 0.7F;
        window.setAttributes(attributes);
        // Anchored to the decor view with zero offsets, the popup sits at the bottom edge of the
        // window.
        sharePopup.showAtLocation(sharePopup.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


}
