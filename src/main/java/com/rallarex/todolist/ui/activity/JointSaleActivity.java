/*
 * Shows a limited-time sale screen with three product sections and places orders for them.
 * initPresenter builds the presenter with the app's API. initView2 then sets up the item list, the
 * three-option radio group and the payment API, and requests the sale data. showActivity renders
 * that data and stores the product ids that the buy buttons pass to presenter.loadProductOrder.
 * showPayOrder turns a returned order into a payment request, the booking button calls the booking
 * API and showOrderEmpty marks it booked, and the share icon opens a dialog wired to
 * JointSaleCallback.
 */
package com.rallarex.todolist.ui.activity;

import app.ui.dialog.ShareActionSheetDialog;
import app.view.ActivityOrderView;
import app.presenter.CreateActivityCallback;
import app.presenter.PhoneProductPresenter;
import app.presenter.ProductRefreshCallback;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.listing.JointSaleCallback;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import com.gyf.immersionbar.ImmersionBar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.R2;
import com.rallarex.todolist.model.ActivityModel;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Objects;

public class JointSaleActivity extends RxBaseActivity<PhoneProductPresenter> implements ActivityOrderView {

	@BindView(R2.id.txt_activity_date)
	public TextView mTxtActivityDate;
	@BindView(R2.id.txt_big_gift_title)
	public TextView mTxtBigGiftTitle;
	@BindView(R2.id.txt_big_gift_price)
	public TextView mTxtBigGiftPrice;
	@BindView(R2.id.txt_big_gift_old_price)
	public TextView mTxtBigGiftOldPrice;
	@BindView(R2.id.rg_group)
	public RadioGroup mRGGroup;
	@BindView(R2.id.rb_ct)
	public RadioButton mRBCt;
	@BindView(R2.id.rb_cr)
	public RadioButton mRBCr;
	@BindView(R2.id.rb_tr)
	public RadioButton mRBTr;
	@BindView(R2.id.txt_group_price)
	public TextView mTxtGroupPrice;
	@BindView(R2.id.txt_group_old_price)
	public TextView mTxtGroupOldPrice;
	@BindView(R2.id.recycler_alone)
	public RecyclerView mRecyclerAlone;
	@BindView(R2.id.txt_appointment)
	public TextView mTxtAppointment;

	/**
	 * Product ids sent to loadProductOrder by the two buy buttons; both stay null until
	 * showActivity fills them.
	 */
	public String bigGiftProduct;
	public String groupProduct;
	/**
	 * The group options from the last showActivity call, kept so the radio listener can switch
	 * price and product without reloading.
	 */
	public List<BuyVipPriceModel> buyVipPrices;

	/**
	 * Index of the entry picked by default from the big-gift and group lists.
	 */
	public static final int defaultIndex = 0;
	/**
	 * Payment API handle created in initView2; showPayOrder relies on it being set first.
	 */
	public IWXAPI wxApi;

	public AloneGoodsAdapter aloneGoodsAdapter;

	@Override
	public void initPresenter() {
		// Builds the component by hand and hands the app's API to the presenter
		AppComponentImpl.Builder builder = AppComponentImpl.builder();
		AppComponent appComponent = AppComponentHolder.getComponent();
		// Fails fast here if the app component holder is empty, instead of building a component
		// with no module.
		Objects.requireNonNull(appComponent);
		builder.appModule = appComponent;
		TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
		Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
		presenter = new PhoneProductPresenter(todoApi);
	}

	@Override
	public void initView2() {
		if(tvTitle!=null)
			tvTitle.setText("年中钜惠");

		// Light status-bar text (dark font off) over the sale page's header.
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(false, 0.2F);
		immersionBar.init();

		wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
		wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

		// The list has no data until showActivity calls setList.
		mRecyclerAlone.setLayoutManager(new LinearLayoutManager(this));
		aloneGoodsAdapter = new AloneGoodsAdapter();
		mRecyclerAlone.setAdapter(aloneGoodsAdapter);

		// Registered before the data request so the check(R.id.rb_ct) call in showActivity already
		// runs through this listener.
		mRGGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// Group prices are only there once the activity data has loaded
				if (buyVipPrices == null || buyVipPrices.size() < 3) {
					return;
				}
				// Each button maps to a fixed list index: rb_ct to 0, rb_cr to 1, rb_tr to 2;
				// checking rb_cr, for example, selects buyVipPrices.get(1).
				switch (checkedId) {
					case R.id.rb_ct:
						groupProduct = buyVipPrices.get(0).getProduct();
						mTxtGroupPrice.setText(buyVipPrices.get(0).getMoney());
						mTxtGroupOldPrice.setText(buyVipPrices.get(0).getActive_money() + "元");
						break;
					case R.id.rb_cr:
						groupProduct = buyVipPrices.get(1).getProduct();
						mTxtGroupPrice.setText(buyVipPrices.get(1).getMoney());
						mTxtGroupOldPrice.setText(buyVipPrices.get(1).getActive_money() + "元");
						break;
					case R.id.rb_tr:
						groupProduct = buyVipPrices.get(2).getProduct();
						mTxtGroupPrice.setText(buyVipPrices.get(2).getMoney());
						mTxtGroupOldPrice.setText(buyVipPrices.get(2).getActive_money() + "元");
						break;
				}
			}
		});

		// The response is handed to CreateActivityCallback with this presenter.
		presenter.subscribe(presenter.api.getOrderSetting202107(), new CreateActivityCallback(presenter));


		aloneGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull  BaseQuickAdapter adapter,@NonNull  View view, int position) {
				int id = view.getId();
				// Only the buy child of a row starts an order, for that row's product.
				if (id == R.id.txtBuy) {
					// position indexes the adapter's current data list, which holds the
					// BuyVipPriceModel rows passed to setList.
					presenter.loadProductOrder(((BuyVipPriceModel) aloneGoodsAdapter.getData().get(position)).getProduct());
				}
			}
		});
	}

	@Override
	public void showActivity(ActivityModel activityModel) {
		mTxtActivityDate.setText(activityModel.getDate());
		// Only a value of 1 counts as already booked: the button is disabled and restyled, and any
		// other value re-enables it.
		if (activityModel.getIs_appointment() == 1) {
			mTxtAppointment.setText("已预约");
			mTxtAppointment.setEnabled(false);
			mTxtAppointment.setBackgroundResource(R.drawable.appointment_bg01);
			mTxtAppointment.setTextColor(Color.parseColor("#AD2329"));
		} else {
			mTxtAppointment.setEnabled(true);
			mTxtAppointment.setText("立即预约");
			mTxtAppointment.setBackgroundResource(R.drawable.appointment_bg02);
			mTxtAppointment.setTextColor(Color.parseColor("#FFF0D0"));
		}

		// Only the first entry is used. If the list is null or empty, the big-gift views and
		// bigGiftProduct keep their previous values.
		if (activityModel.getProduct_3() != null && activityModel.getProduct_3().size() > 0) {
			BuyVipPriceModel bigGiftPrice = (BuyVipPriceModel) activityModel.getProduct_3().get(defaultIndex);
			bigGiftProduct = bigGiftPrice.getProduct();
			mTxtBigGiftTitle.setText(bigGiftPrice.getActive_header());
			mTxtBigGiftPrice.setText(bigGiftPrice.getMoney());
			mTxtBigGiftOldPrice.setText(bigGiftPrice.getActive_money() + "元");
		}

		// Stored before check() is called, so the radio listener's size guard passes when it
		// fires.
		buyVipPrices = activityModel.getProduct_2();
		// At least three entries are needed for the three buttons; with fewer, the group section
		// and groupProduct are left as they were.
		if (buyVipPrices != null && buyVipPrices.size() >= 3) {
			groupProduct = buyVipPrices.get(defaultIndex).getProduct();
			mRBCt.setText(buyVipPrices.get(0).getActive_header());
			mTxtGroupPrice.setText(buyVipPrices.get(0).getMoney());
			mTxtGroupOldPrice.setText(buyVipPrices.get(0).getActive_money() + "元");
			mRBCr.setText(buyVipPrices.get(1).getActive_header());
			mRBTr.setText(buyVipPrices.get(2).getActive_header());
			// Selects the first option whenever data arrives, matching the product and prices set
			// just above.
			mRGGroup.check(R.id.rb_ct);
		}
		// Replaces the whole item list on every call.
		aloneGoodsAdapter.setList(activityModel.getProduct_1());
	}

	@Override
	public void showOrderEmpty() {
		// Shows a success toast and applies the same booked styling as the is_appointment == 1
		// branch, so the button cannot be pressed again.
		CommonUtils.showCenteredToast("预约成功");
		mTxtAppointment.setText("已预约");
		mTxtAppointment.setEnabled(false);
		mTxtAppointment.setBackgroundResource(R.drawable.appointment_bg01);
		mTxtAppointment.setTextColor(Color.parseColor("#AD2329"));
	}

	public ShareActionSheetDialog shareDialog;

	@Override
	public void showPayOrder(PayOrderModel payOrder) {
		// Each order field maps onto one PayReq field; packageValue is the fixed "Sign=WXPay" the
		// SDK's app payment expects.
		PayReq request = new PayReq();

		request.appId = "WECHAT_APP_ID_PLACEHOLDER";
		request.appId = payOrder.getAppid();
		request.partnerId = payOrder.getMch_id();
		request.prepayId = payOrder.getPrepay_id();
		request.packageValue = "Sign=WXPay";
		request.nonceStr = payOrder.getNonce_str();
		request.timeStamp = payOrder.getTimestamp();
		request.sign = payOrder.getSign();
		wxApi.sendReq(request);
	}

	/**
	 * Static and takes the activity explicitly. The link carries the user's share token.
	 * is_we_chat picks a WeChat share, where is_moments chooses the target, or a WeCom link share,
	 * which ignores is_moments.
	 */
	public static void showShareDialog(JointSaleActivity activity, boolean is_we_chat, boolean is_moments) {
		String url = "http://share.example/web/ac202107/?share_token=" + AppPrefs.getUserShareToken() + "&from=todo";

		// The page's icon is decoded once per share and passed along as the thumbnail.
		Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_jkj, null);
		if (is_we_chat) {
			CommonUtils.shareWebpageToWeChat(activity, "1CalendarS Pro + 1TodoS + 日刻终身会员限时售卖", "联合购买更优惠，最优性价比， 一次囊括日历+清单+日刻，带你全方位提高效能。", url, is_moments, thumb);
		} else {
			CommonUtils.shareWeComLinkWithBitmap(activity, "1CalendarS Pro + 1TodoS + 日刻终身会员限时售卖", "联合购买更优惠，最优性价比， 一次囊括日历+清单+日刻，带你全方位提高效能。", url, thumb);
		}
	}

	@OnClick({R2.id.img_share, R2.id.txt_big_gift_buy, R2.id.txt_group_buy, R2.id.txt_appointment})
	public void onClick(View view) {
		if (view.getId() == R.id.img_share) {
			// The dialog and its listener are created on first use and then reused.
			if (shareDialog == null) {
				shareDialog = new ShareActionSheetDialog(this);
				shareDialog.setOnChooseItemClickListener(new JointSaleCallback(this));
			}
			shareDialog.show();
			// The title is hidden after show() on each opening.
			TextView txtTitle = shareDialog.titleView;
			if (txtTitle != null) {
				txtTitle.setVisibility(View.GONE);
			}
		} else if (view.getId() == R.id.txt_big_gift_buy) {
			// Sends bigGiftProduct as it stands, which is null if no big-gift data has loaded.
			presenter.loadProductOrder(bigGiftProduct);
		} else if (view.getId() == R.id.txt_group_buy) {
			presenter.loadProductOrder(groupProduct);
		} else if (view.getId() == R.id.txt_appointment) {
			((ActivityOrderView) presenter.view).showLoading();
			presenter.subscribe(presenter.api.tomatoAppointment(), new ProductRefreshCallback(presenter));
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_merchandised_goods;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the stored pay type to 0 when the screen is destroyed.
		AppPrefs.setPayType(0);
	}
}
