/*
 * A screen for gifting a membership to a phone number. It loads the user's gift types into a
 * two-column grid and lets the user pick one. Picking a type may open a pay dialog that ends in a
 * WeChat payment. The phone number is typed in, chosen through a country-code picker, or taken
 * from a contact. Tapping send posts the number, area code and chosen type through the presenter.
 * The presenter reports back through showMonthPrices and showYearPrices, which both refill the
 * grid. selectedPosition is shared by the click handler, the send action and these two callbacks.
 * payPending makes the gift list reload once when the screen returns from the payment app.
 */
package com.rallarex.todolist.ui.setting;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.model.order.SendMemberMobileAreaListener;
import app.model.order.SendMemberPermissionCallback;
import app.presenter.AppUtils;
import app.presenter.PayOrderPresenterHolder;
import app.presenter.TaskListLoadCallback;
import app.presenter.SyncListCallback;
import app.ui.dialog.CountryCodeDialog;
import app.ui.dialog.PermissionDialog;
import app.ui.dialog.QuantityDialog2;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.BuyVipView;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.XXPermissions;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.BuyVipPriceModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.setting.adapter.SendMemberTypeAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 赠送会员
 */
public class SendMemberActivity extends RxBaseActivity<PayOrderPresenterHolder> implements BuyVipView {
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.img_clean)
    public ImageView mImgClean;
    @BindView(R.id.txt_mobile_area)
    public TextView mTxtMobileArea;
    @BindView(R.id.edt_phone_number)
    public EditText mEdtPhoneNumber;
    @BindView(R.id.txt_send)
    public TextView mTxtSend;
    @BindView(R.id.txt_sms_content)
    public TextView mTxtSmsContent;

    /**
     * Fills the grid; its data list is indexed by selectedPosition.
     */
    public SendMemberTypeAdapter typeAdapter;
    public QuantityDialog2 payConfirmDialog;
    /**
     * Area code sent as mobile_area with every gift request; it starts at 86 and the country
     * picker's listener can change it.
     */
    public String mobileArea = "86";//手机区号
    public CountryCodeDialog mobileAreaPicker;//手机区号
    /**
     * Index into typeAdapter's data of the chosen type, or -1 when nothing has been chosen yet.
     */
    public int selectedPosition = -1;
    public IWXAPI wxApi;
    /**
     * Set once a payment request has been sent, and cleared in onResume after the list is
     * reloaded.
     */
    public boolean payPending = false;

    @Override
    public void initView2() {
        if (tvTitle != null) tvTitle.setText("赠送会员");
        // The WeChat API object is created and registered before showVipPayOrder can use it to
        // send a payment request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Fills the SMS preview with a generic membership name until a type is picked.
        setSmsContent("会员");

        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        typeAdapter = new SendMemberTypeAdapter();
        mRecycler.setAdapter(typeAdapter);

        presenter.view.showLoading();
        // The first load of the gift types; the result comes back through the presenter's
        // callback.
        presenter.subscribe(presenter.loader.getMyGiftList(), new TaskListLoadCallback(presenter));

        payConfirmDialog = new QuantityDialog2(this);
        payConfirmDialog.setOnItemClickListener(new SendMemberListener(this));
        typeAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager spanSizeLookup, int viewType, int position) {
                // With a grid of 2 columns, the item at DEFAULT_INDEX (0) spans the full width and
                // every other item takes half. For example, 5 items are laid out as 1 + 2 + 2.
                return (position == DEFAULT_INDEX ? 2 : 1);
            }
        });

        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BuyVipPriceModel item = (BuyVipPriceModel) adapter.getData().get(position);
                // The previous choice is cleared so that only one item is marked chosen; -1 skips
                // this on the first pick.
                if (selectedPosition != -1) {
                    typeAdapter.getData().get(selectedPosition).setChoosed(false);
                }
                typeAdapter.getData().get(position).setChoosed(true);
                typeAdapter.notifyDataSetChanged();
                selectedPosition = position;
                setSmsContent(new StringBuilder("").append(item.getRemark()).toString());
                CommonUtils.hideSoftInput(SendMemberActivity.this, mEdtPhoneNumber);

                // A type with a non-zero count can be gifted directly, so no pay dialog opens;
                // only types with a count of 0 go on to payment.
                if (item.getNum() != 0) {
                    return;
                }
                // A lifelong type opens the pay dialog only when the stored
                // "ishave_lifelong_onbuy" flag is true; the flag defaults to false.
                if (item.getRemark().contains("终身") && (!AppPrefs.defaultStore.getBoolean("ishave_lifelong_onbuy", false))) {
                    return;
                }

                String price = item.getMoney();

                payConfirmDialog.show();
                payConfirmDialog.type = item.getType();
                payConfirmDialog.discountTv.setText(item.getMoney());
                // A null price leaves the dialog's previous money value in place. A string such as
                // "30.00" is parsed to 30.0, and a string that is not a number throws
                // NumberFormatException.
                if (price != null) {
                    payConfirmDialog.money = Double.parseDouble(price);
                }
                payConfirmDialog.descTv.setText(item.getRemark());
                payConfirmDialog.descTv.setSelected(true);
                // Positions 0 to 4 each get a fixed icon; at any other position the label keeps
                // whatever drawable it already had.
                switch (position) {
                    case 0:
                        payConfirmDialog.descTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(payConfirmDialog.getContext(), R.drawable.ic_home_reminder_im), null, null, null);
                        break;
                    case 1:
                        payConfirmDialog.descTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(payConfirmDialog.getContext(), R.drawable.model_choice_best), null, null, null);
                        break;
                    case 2:
                        payConfirmDialog.descTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(payConfirmDialog.getContext(), R.drawable.ic_model_choice3), null, null, null);
                        break;
                    case 3:
                        payConfirmDialog.descTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(payConfirmDialog.getContext(), R.drawable.model_choice8), null, null, null);
                        break;
                    case 4:
                        payConfirmDialog.descTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(payConfirmDialog.getContext(), R.drawable.model_choice_hot), null, null, null);
                        break;
                }
            }
        });

        mobileAreaPicker = new CountryCodeDialog(this, AppUtils.loadCountryCodes(this));
        mobileAreaPicker.countrySelectListener=new SendMemberMobileAreaListener(this);
        //手机号码 监听
        mEdtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the clear icon and enables send with the theme color; empty text
                // hides the icon, greys out send and disables it.
                if (s.length() > 0) {
                    mImgClean.setVisibility(View.VISIBLE);
                    mTxtSend.setTextColor(getResources().getColor(CommonUtils.getAltThemeResId()));
                    mTxtSend.setEnabled(true);
                } else {
                    mImgClean.setVisibility(View.GONE);
                    mTxtSend.setTextColor(getResources().getColor(R.color.grey_3));
                    mTxtSend.setEnabled(false);
                }
            }
        });
    }

    /**
     * 设置短信内容
     *
     * @param vipName 赠送的会员类型
     */
    public final void setSmsContent(String vipName) {
        // The nickname and the chosen type's name are inserted into a fixed invitation text.
        String content = "您好，" + AppPrefs.getUserNickname() + "送您1TodoS" + vipName + "，" +
            "请尽快安装并登录1TodoS，开启高效生活。下载指导：在各应用市场/AppStore搜索“1TodoS”即可下载安装。";
        mTxtSmsContent.setText(content);
    }

    @Override
    public void initPresenter() {
        // Builds the presenter from the app-wide component. It throws NullPointerException if the
        // component or its API service is null.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new PayOrderPresenterHolder(api);
    }

    //选择手机号码
    private static final int REQUEST_PHONE = 1231;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is passed only to super. For this one, a null intent leaves the
        // phone field unchanged.
        if (requestCode == REQUEST_PHONE) {
            if (data != null) {
                Uri uri = data.getData();
                String[] contacts = null;
                //2.获得ContentResolver对象
                ContentResolver cr = getContentResolver();
                //3.根据uri地址获取结果集
                Cursor cursor = cr.query(uri, null, null, null, null);

                if (cursor != null) {
                    //4.分析结果集,取出联系人   0是联系人 1是手机号码
                    contacts = new String[2];
                    // Only the first row of the returned contact is read, for its display name and
                    // its id.
                    cursor.moveToFirst();
                    contacts[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    //5.根据以上查询出来的结果去查询联系人的手机号码
                    Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                    if (phones != null) {
                        phones.moveToFirst();
                        String phoneNum = "";
                        // If the number column cannot be read, an empty string is used.
                        try {
                            phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        } catch (Exception e) {
                            phoneNum = "";
                        }
                        contacts[1] = phoneNum;

                    }
                    phones.close();
                    cursor.close();
                }

                // Spaces are stripped, so a contact number "123 456 789" becomes "123456789" in
                // the field.
                mEdtPhoneNumber.setText(contacts[1].replace(" ", ""));

            }

        }
    }

    @OnClick({R.id.txt_send, R.id.img_clean, R.id.txt_mobile_area, R.id.btn_select_contact})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_send:
                // Send requires a phone number and a chosen type; each missing one stops here with
                // its own toast.
                if (mEdtPhoneNumber.getText().length() == 0) {
                    CommonUtils.showCenteredToast("请输入手机号");
                    return;
                }
                if (selectedPosition == -1) {
                    CommonUtils.showCenteredToast("请选择赠送会员类型");
                    return;
                }
                String mobile = mEdtPhoneNumber.getText().toString();
                // The type code is read from the selected item in the adapter's current data.
                String type = typeAdapter.getData().get(selectedPosition).getType();
                presenter.view.showLoading();
                SharedParams params = new SharedParams();
                params.mobile = mobile;
                params.mobile_area = mobileArea;
                params.type = type;
                presenter.subscribe(presenter.loader.sendVipGift(params), new SyncListCallback(presenter));
                break;
            case R.id.img_clean:
                // Clearing the text also fires the text watcher, which hides this icon and
                // disables send.
                mEdtPhoneNumber.setText("");
                break;
            case R.id.txt_mobile_area:
                mobileAreaPicker.show();
                break;
            case R.id.btn_select_contact: {
                //判断授权情况
                if (XXPermissions.isGranted(this, Manifest.permission.READ_CONTACTS)) {
                    XXPermissions requester = XXPermissions.with(this);
                    requester.permission(Manifest.permission.READ_CONTACTS);
                    requester.request(new SendMemberPermissionCallback(this));
                } else {
                    PermissionDialog dialog = new PermissionDialog(this);
                    dialog.setHint("需要打开读取通讯录权限才能选择联系人号码。");
                    dialog.onContinue = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            XXPermissions requester = XXPermissions.with(SendMemberActivity.this);
                            requester.permission(Manifest.permission.READ_CONTACTS);
                            requester.request(new SendMemberPermissionCallback(SendMemberActivity.this));
                            return null;
                        }
                    };
                    dialog.show();
                }
            }
            break;
        }
    }

    /**
     * Index of the grid item that spans both columns.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * 赠送按钮 回调
     *
     * @param list 各种会员类型列表（用作更新类型选择标题）
     */
    @Override
    public void showMonthPrices(List<BuyVipPriceModel> list) {
        mEdtPhoneNumber.setText("");
        CommonUtils.showCenteredToast("赠送成功！");

        // The new list does not carry the earlier choice, so it is marked again by index. This
        // assumes the new list has the same order and length as the old one.
        if (selectedPosition != -1) {
            list.get(selectedPosition).setChoosed(true);
        }
        typeAdapter.setList(list);
    }

    @Override
    public void showYearPrices(List<BuyVipPriceModel> list) {
        // Same re-marking as in showMonthPrices, but without clearing the number or showing a
        // toast.
        if (selectedPosition != -1) {
            list.get(selectedPosition).setChoosed(true);
        }
        typeAdapter.setList(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_member;
    }

    @Override
    public void showVipPayOrder(PayOrderModel orderModel) {
        // Builds a WeChat pay request from the server order: app id, merchant id, prepay id,
        // nonce, timestamp and signature, plus the fixed package value "Sign=WXPay".
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.appId = orderModel.getAppid();
        request.partnerId = orderModel.getMch_id();
        request.prepayId = orderModel.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderModel.getNonce_str();
        request.timeStamp = orderModel.getTimestamp();
        request.sign = orderModel.getSign();
        wxApi.sendReq(request);
        // The payment result is not handled here; instead the gift list is refreshed the next time
        // this screen resumes.
        payPending = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the gift list once after returning from payment, then clears the flag so later
        // resumes do not reload.
        if (payPending) {
            presenter.view.showLoading();
            presenter.subscribe(presenter.loader.getMyGiftList(), new TaskListLoadCallback(presenter));
            payPending = false;
        }
    }

    /**
     * The pay dialog's listener; the dialog sends the order through this screen's presenter.
     */
    public static class SendMemberListener implements QuantityDialog2.OnItemClickListener {
        /**
         * The pay dialog's listener keeps this activity so it can reach its presenter.
         */
        public final SendMemberActivity activity;

        public SendMemberListener(SendMemberActivity activity) {
            this.activity = activity;
        }
    }
}
