/*
 * Runs a gift-sending screen where the user picks member products or courses and sends them to one
 * phone number or as a counted gift code, using PhoneRechargePresenter for every request. Item
 * choices live as flags on the two adapters, and collectSelection turns them into selectedIds and
 * selectedNames after each toggle or tab switch; confirmSend reads those strings. Presenter
 * results come back through the CourseShareView methods: showCourseProduct fills products and send
 * times and sets isBatchSupported, showCourseSchedule fills courses, showCourseEmpty and
 * showCourseQr reset inputs after a send, and showCoursePayment hands an order to WeChat pay.
 * initView2 uses the presenter that initPresenter creates. A purchase broadcast and a new send
 * time both trigger reloadData.
 */
package com.rallarex.todolist.ui.setting;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.model.order.SendMobileAreaListener;
import app.model.order.SendPermissionCallback;
import app.network.TodoApi;
import com.hjq.permissions.XXPermissions;
import app.presenter.AppUtils;
import app.presenter.ListResultCallback;
import app.presenter.PhoneRechargePresenter;
import app.presenter.QrCodeCallback;
import app.presenter.SendSmsCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.ui.dialog.BuyCountDialog;
import app.ui.dialog.CountryCodeDialog;
import app.ui.dialog.DurationPickerDialog;
import app.ui.dialog.PermissionDialog;
import app.ui.dialog.QuantityDialog;
import app.ui.dialog.SendTimeDialog;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.CourseShareView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.QuickSendProductModel;
import com.rallarex.todolist.model.SendTimeModel;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.setting.adapter.QuickSendProductAdapter;
import com.rallarex.todolist.ui.setting.adapter.SendCourseAdapter;
import com.rallarex.todolist.widget.time.WheelView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Objects;

/**
 * 发送页面：快速赠送
 */
public class SendActivity extends RxBaseActivity<PhoneRechargePresenter> implements CourseShareView {

    public static final int DEFAULT_POSITION = 0;
    @BindView(R.id.rg_top)
    public RadioGroup mRgTop;
    @BindView(R.id.rb_top_member)
    public RadioButton mRbTopMember;
    @BindView(R.id.rb_top_course)
    public RadioButton mRbTopCourse;
    @BindView(R.id.edt_send_number)
    public EditText mEdtSendNumber;
    @BindView(R.id.txt_member_time)
    public TextView mTxtMemberTime;
    @BindView(R.id.edt_remake)
    public EditText mEdtRemake;
    @BindView(R.id.txt_qrcode_time)
    public TextView mTxtQrcodeTime;
    @BindView(R.id.group_member_time)
    public Group mGroupMemberTime;
    @BindView(R.id.group_qrcod_time)
    public Group mGroupQrcodTime;
    @BindView(R.id.txt_send_type)
    public TextView mTxtSendType;
    @BindView(R.id.rg_type)
    public RadioGroup mRgType;
    @BindView(R.id.edt_phone_number)
    public EditText mEdtPhoneNumber;
    @BindView(R.id.txt_mobile_area)
    public TextView mTxtMobileArea;
    @BindView(R.id.sw_batch)
    public Switch mSwBatch;
    @BindView(R.id.group_batch)
    public Group mGroupBatch;
    @BindView(R.id.recycler_course)
    public RecyclerView mRecyclerCourse;
    @BindView(R.id.recycler_product)
    public RecyclerView mRecyclerProduct;
    /**
     * Defaults to 24 hours together with sendTime. Both go out as time and time_type in count mode
     * and seed the duration picker wheels, which count from 1.
     */
    public int sendTimeType = 2; // 1. 分钟，2. 小时，3. 天 4. 永久
    public int sendTime = 24;
    /**
     * Also sent as product_type. In collectSelection, 1 reads productAdapter and 2 reads
     * courseAdapter.
     */
    public int topType = 1;//1. 会员，2.课程
    /**
     * Starts at 2 to match the updateSendTypeUi(false) call in initView2.
     */
    public int sendMode = 2;//1. 手机号 2. 数量
    /**
     * Sent as mobile_area only in phone mode; stays 86 until something assigns it.
     */
    public String mobileAreaCode = "86";
    /**
     * Filled from getGiftmonths in showCourseProduct. The list is handed to SendTimeDialog when
     * that dialog is first built.
     */
    public List<SendTimeModel> sendTimes;
    public QuantityDialog courseLimitDialog;//会员课程数量限制dialog
    public BuyCountDialog productLimitDialog;//会员课程数量限制dialog
    public SendTimeDialog sendTimeDialog; //送礼时间dialog
    public DurationPickerDialog qrCodeTimeDialog;//礼包有效时间dialog
    public CountryCodeDialog areaCodeDialog;//国区号dialog
    public QuickSendProductAdapter productAdapter;
    public SendCourseAdapter courseAdapter;
    public List<CourseModel> courses; // 课表列表
    /**
     * Null until collectSelection first runs. TextUtils.isEmpty treats null as empty, so
     * confirmSend reports no selection. Example: chosen products with ids p1 and p2 give "p1+p2",
     * and their names A and B give "A、B".
     */
    public StringBuilder selectedIds; // 选中课表或者商品的id, 组合成product字段
    public StringBuilder selectedNames; // 选中内容的name
    /**
     * Set from the first send time on the first product load, then replaced by picker results. Its
     * month feeds loadQuickProducts and the month parameter.
     */
    public SendTimeModel selectedSendTime; // 选中的赠送时间
    public IWXAPI api;
    /**
     * Overwritten on each showCourseProduct from limit_type. When false, items with a count of 0
     * open a limit dialog instead of toggling, and reloadData refetches after sends and purchases.
     */
    public boolean isBatchSupported = true; // 是否支持批量赠送,后台控制,true才可以显示批量赠送相关按钮

    /**
     * 采集选中内容, 生成product和name
     */
    public static void collectSelection(SendActivity self) {
        // Both builders are recreated on every call, so deselected items drop out. The result is
        // rebuilt from the adapter flags each time rather than edited in place.
        self.selectedIds = new StringBuilder();
        self.selectedNames = new StringBuilder();
        if (self.topType == 1) {
            for (int i = 0; i < self.productAdapter.getData().size(); i++) {
                if (self.productAdapter.getData().get(i).isChoose()) {
                    // The first chosen item is written without a separator, and each later one is
                    // prefixed with "+" for ids and "、" for names.
                    if (self.selectedIds.length() == 0) {
                        self.selectedIds.append(self.productAdapter.getData().get(i).getProduct());
                        self.selectedNames.append(self.productAdapter.getData().get(i).getProduct_name());
                    } else {
                        self.selectedIds.append("+").append(self.productAdapter.getData().get(i).getProduct());
                        self.selectedNames.append("、").append(self.productAdapter.getData().get(i).getProduct_name());
                    }
                }
            }
        } else if (self.topType == 2) {
            // Course rows use the isSelect flag with getId and getTitle, where product rows use
            // isChoose with getProduct and getProduct_name.
            for (int i = 0; i < self.courseAdapter.getData().size(); i++) {
                if (self.courseAdapter.getData().get(i).isSelect()) {
                    if (self.selectedIds.length() == 0) {
                        self.selectedIds.append(self.courseAdapter.getData().get(i).getId());
                        self.selectedNames.append(self.courseAdapter.getData().get(i).getTitle());
                    } else {
                        self.selectedIds.append("+").append(self.courseAdapter.getData().get(i).getId());
                        self.selectedNames.append("、").append(self.courseAdapter.getData().get(i).getTitle());
                    }
                }
            }
        }
    }

    @Override
    public void showCourseEmpty() {
        // After a successful phone send, shows a success toast and clears the phone and remark
        // fields. reloadData then refreshes counts only when batch is unsupported.
        CommonUtils.showCenteredToast("赠送成功");
        mEdtPhoneNumber.setText("");
        mEdtRemake.setText("");
        reloadData();
    }

    @Override
    public void showCourseSchedule(List<CourseModel> courseList) {
        courses = courseList;
        // In non-batch mode the course adapter is switched to viewMode 1 before the rows are set,
        // so they are drawn in that mode. Product rows take their viewMode from limit_type
        // instead.
        if (!isBatchSupported) {
            courseAdapter.viewMode = 1;
        }
        courseAdapter.setNewData(courseList);
    }

    @Override
    public void showCourseQr(SharedQrCodeModel b) {
        mEdtSendNumber.setText("");
        mEdtRemake.setText("");
        // Clears count and remark first, then opens SellQrCodeActivity with the returned model
        // under "sharedQrCodeModel" and showType 2.
        Intent intent = new Intent(SendActivity.this, SellQrCodeActivity.class);
        intent.putExtra("sharedQrCodeModel", b);
        intent.putExtra("showType", 2);
        startActivity(intent);
        reloadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new PhoneRechargePresenter(todoApi);
    }

    @Override
    public void initView2() {
        // The api object created here is kept, and showCoursePayment sends pay requests through
        // it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Listens for the "lifelongvipbuysuccess" action with br. onDestroy unregisters the same
        // receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lifelongvipbuysuccess");
        registerReceiver(br, intentFilter);
        // Opens in count mode, matching the default sendMode of 2.
        updateSendTypeUi(false);
        mRgTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                switch (id) {
                    case R.id.rb_top_member:
                        topType = 1;
                        mRecyclerProduct.setVisibility(View.VISIBLE);
                        mRecyclerCourse.setVisibility(View.GONE);
                        mRbTopMember.setTypeface(Typeface.DEFAULT_BOLD);
                        mRbTopCourse.setTypeface(Typeface.DEFAULT);
                        mGroupMemberTime.setVisibility(View.VISIBLE);
                        // Rebuilds the selection for the newly shown tab, so selectedIds holds
                        // only that tab's choices. The other tab's flags stay set and come back
                        // when the user switches back.
                        collectSelection(SendActivity.this);
                        break;
                    case R.id.rb_top_course:
                        // The course list is fetched only while courses is still null, that is,
                        // until showCourseSchedule has stored a result.
                        if (courses == null) {
                            presenter.subscribe(presenter.api.getQuickCourseList(), new ListResultCallback(presenter));
                        }
                        topType = 2;
                        mGroupMemberTime.setVisibility(View.GONE);
                        mRecyclerProduct.setVisibility(View.GONE);
                        mRecyclerCourse.setVisibility(View.VISIBLE);
                        mRbTopMember.setTypeface(Typeface.DEFAULT);
                        mRbTopCourse.setTypeface(Typeface.DEFAULT_BOLD);
                        collectSelection(SendActivity.this);
                        break;
                }
            }
        });

        // 直接发送手机号或发送数量
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                switch (id) {
                    case R.id.rb_type_phone:
                        sendMode = 1;
                        updateSendTypeUi(true);
                        break;
                    case R.id.rb_type_number:
                        sendMode = 2;
                        updateSendTypeUi(false);
                        break;
                }
            }
        });

        // Built once with the country codes from AppUtils and reused on every tap of the area
        // label.
        areaCodeDialog = new CountryCodeDialog(this, AppUtils.loadCountryCodes(this));
        areaCodeDialog.countrySelectListener = new SendMobileAreaListener(this);

        courseAdapter = new SendCourseAdapter();
        mRecyclerCourse.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerCourse.setAdapter(courseAdapter);

        productAdapter = new QuickSendProductAdapter();
        mRecyclerProduct.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerProduct.setAdapter(productAdapter);

        // The first product load uses an empty month filter. Its result arrives in
        // showCourseProduct, which sets selectedSendTime before any product row exists, so the
        // click handler below can read it.
        presenter.loadQuickProducts("");

        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AppUpdateModel model = productAdapter.getData().get(position);
                // An item with a count of 0 under a send time of month 1, on a screen without
                // batch support, opens the limit dialog and is not toggled. Because of
                // short-circuit evaluation, selectedSendTime is read only for items with a count
                // of 0.
                if (model.getCount() == 0 && selectedSendTime.getMonth() == 1 && !isBatchSupported) {
                    if (productLimitDialog == null) {
                        productLimitDialog = new BuyCountDialog(SendActivity.this);
                        // The dialog is built once and reused for later taps.
                        productLimitDialog.setOnItemClickListener(new SendActivityClickHandler(SendActivity.this));
                    }
                    productLimitDialog.showProduct(model);
                } else {
                    // Flips the item's flag, redraws just that row, then rebuilds the selection
                    // strings.
                    model.setChoose(!model.isChoose());
                    productAdapter.notifyItemChanged(position);
                    collectSelection(SendActivity.this);
                }
            }
        });

        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CourseModel model = courseAdapter.getData().get(position);
                // The course limit check depends only on count and batch support, not on the
                // chosen send time.
                if (model.getCount() == 0 && !isBatchSupported) {
                    if (courseLimitDialog == null) {
                        courseLimitDialog = new QuantityDialog(SendActivity.this);
                        courseLimitDialog.setOnItemClickListener(new QuantityClickListener(SendActivity.this));
                    }
                    courseLimitDialog.showFor(model);
                } else {
                    model.setSelect(!model.isSelect());
                    courseAdapter.notifyItemChanged(position);
                    collectSelection(SendActivity.this);
                }
            }
        });
    }

    /**
     * Does nothing when batch is supported. Otherwise it clears the selection strings because the
     * reload replaces the item flags, then refetches the active tab. Example: with a chosen month
     * of 3 on the member tab, it calls loadQuickProducts("3").
     */
    public final void reloadData() {
        if (!isBatchSupported) {
            selectedIds = new StringBuilder();
            selectedNames = new StringBuilder();
            if (topType == 2) {
                presenter.subscribe(presenter.api.getQuickCourseList(), new ListResultCallback(presenter));
            } else if (selectedSendTime != null) {
                presenter.loadQuickProducts("" + selectedSendTime.getMonth());
            } else {
                presenter.loadQuickProducts("");
            }
        }
    }

    /**
     * Phone mode hides the count, code duration and batch views and unchecks the batch switch, so
     * count mode starts unbatched after a switch back. Count mode makes the phone field INVISIBLE,
     * keeping its space, and shows the batch group only when supported.
     */
    public final void updateSendTypeUi(boolean isSendByPhone) {
        if (isSendByPhone) {
            //通过手机号赠送
            mTxtSendType.setText("赠送手机号");
            mEdtPhoneNumber.setVisibility(View.VISIBLE);
            mEdtSendNumber.setVisibility(View.GONE);
            mGroupQrcodTime.setVisibility(View.GONE);
            mGroupBatch.setVisibility(View.GONE);
            mSwBatch.setChecked(false);
        } else {
            //通过二维码赠送
            mTxtSendType.setText("赠送数量");
            mEdtPhoneNumber.setVisibility(View.INVISIBLE);
            mEdtSendNumber.setVisibility(View.VISIBLE);
            mGroupQrcodTime.setVisibility(View.VISIBLE);
            if (isBatchSupported) {
                mGroupBatch.setVisibility(View.VISIBLE);
            } else {
                mGroupBatch.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the duration picker result: "time" and "type" both default to 1 if absent. A
        // type outside 1 to 4 leaves the label empty.
        if (requestCode == 10998) {   //二维码有效时间
            if (resultCode == 7884) {
                sendTime = data.getIntExtra("time", 1);
                sendTimeType = data.getIntExtra("type", 1);
                String sendTimeTxt = "";
                if (sendTimeType == 1) {
                    sendTimeTxt = AppHelper.appendStringWithInt(new StringBuilder(), sendTime, "分钟");
                } else if (sendTimeType == 2) {
                    sendTimeTxt = AppHelper.appendStringWithInt(new StringBuilder(), sendTime, "小时");
                } else if (sendTimeType == 3) {
                    sendTimeTxt = AppHelper.appendStringWithInt(new StringBuilder(), sendTime, "天");
                } else if (sendTimeType == 4) {
                    sendTimeTxt = "永久";
                }
                mTxtQrcodeTime.setText(sendTimeTxt);
            }
        } else if (requestCode == 10999) {
            if (resultCode == 7884) {
                // Stores the chosen SendTimeModel, shows its title and reloads products for that
                // month in non-batch mode.
                selectedSendTime = (SendTimeModel) data.getSerializableExtra("time");
                mTxtMemberTime.setText(selectedSendTime.getTitle());
                reloadData();
            }
        } else if (requestCode == 1231) {
            // Handles the contact pick. It returns at once when no data came back, such as on
            // cancel.
            if (data == null) {
                return;
            }
            // 获得联系人的ID号
            Uri uri = data.getData();
            // Index 1 holds the phone number, the only value used below.
            String[] contacts = new String[2];
            //得到ContentResolver对象
            ContentResolver cr = getContentResolver();
            //取得电话本中开始一项的光标
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                //取得联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contacts[0] = cursor.getString(nameFieldColumnIndex);
                //取得电话号码
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // Queries phone rows whose CONTACT_ID matches the picked contact and reads the
                // number from the first row.
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                if (phone != null) {
                    phone.moveToFirst();
                    // If the lookup throws, for example when the contact has no phone row, the
                    // number becomes an empty string instead of crashing.
                    try {
                        contacts[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    } catch (Exception e) {
                        contacts[1] = "";
                    }

                }
                if (phone != null) {
                    phone.close();
                }
                cursor.close();
            } else {
                contacts = null;
            }
            if (contacts != null && contacts[1] != null) {
                // Spaces are stripped, so "123 4567" is filled in as "1234567".
                mEdtPhoneNumber.setText(contacts[1].replace(" ", ""));
            }
        }
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.view_qrcode_time, R.id.view_member_time, R.id.img_clear_phone, R.id.txt_mobile_area, R.id.txt_request_contacts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_mobile_area:
                areaCodeDialog.show();
                break;
            case R.id.img_clear_phone:
                mEdtPhoneNumber.setText("");
                break;
            case R.id.txt_request_contacts:
                // When READ_CONTACTS is already granted, the request goes straight to
                // SendPermissionCallback. Otherwise a PermissionDialog explains the need first and
                // requests only when the user continues.
                if (XXPermissions.isGranted(this, Manifest.permission.READ_CONTACTS)) {
                    XXPermissions requester = XXPermissions.with(this);
                    requester.permission(Manifest.permission.READ_CONTACTS);
                    requester.request(new SendPermissionCallback(this));
                } else {
                    PermissionDialog permissionDialog = new PermissionDialog(this);
                    permissionDialog.setHint("需要打开读取通讯录权限才能选择联系人号码。");
                    permissionDialog.onContinue = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            XXPermissions requester = XXPermissions.with(SendActivity.this);
                            requester.permission(Manifest.permission.READ_CONTACTS);
                            requester.request(new SendPermissionCallback(SendActivity.this));
                            // Function0 must return Unit; null is returned because no value is
                            // used.
                            return null;
                        }
                    };
                    permissionDialog.show();
                }
                break;
            case R.id.view_member_time:
                // Built on first tap with the sendTimes list as it is at that moment, then reused.
                if (sendTimeDialog == null) {
                    sendTimeDialog = new SendTimeDialog(this, sendTimes);
                    sendTimeDialog.setOnChooseListener(new SendTimeChooseListener(this));
                }
                sendTimeDialog.show();
                // Passes the current choice to the dialog, then moves its wheel to the row whose
                // title matches that choice.
                SendTimeModel checkedModel = sendTimeDialog.selectedModel = selectedSendTime;
                // 滚动到当前选中的赠送时间
                if (sendTimeDialog.wheelView != null) {
                    for (int i = 0; i < sendTimeDialog.itemTitles.size(); i++) {
                        if (TextUtils.equals(checkedModel.getTitle(), sendTimeDialog.itemTitles.get(i))) {
                            sendTimeDialog.wheelView.setCurrentItem(i);
                            break;
                        }
                    }
                }
                break;
            case R.id.view_qrcode_time:
                if (qrCodeTimeDialog == null) {
                    qrCodeTimeDialog = new DurationPickerDialog(this);
                    qrCodeTimeDialog.setOnChooseListener(new SendActivityHolder(this));
                }
                qrCodeTimeDialog.show();
                // Seeds the picker with the current duration. The wheels are zero-based, so 24
                // hours sets the first wheel to index 23 and the second to index 1.
                qrCodeTimeDialog.defaultValue = sendTime;
                qrCodeTimeDialog.defaultUnit = sendTimeType;
                // 滚轮位置从0开始
                WheelView timeWheel = qrCodeTimeDialog.duration1Timer;
                if (timeWheel != null) {
                    timeWheel.setCurrentItem(sendTime - 1);
                    qrCodeTimeDialog.duration2Timer.setCurrentItem(sendTimeType - 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交发送
     */
    @OnClick(R.id.btn_send_time)
    public void confirmSend() {
        // Phone mode checks phone, then selection, then remark. The first one missing shows its
        // toast and nothing is sent.
        if (sendMode == 1) {
            String phone = mEdtPhoneNumber.getText().toString();
            String remake = mEdtRemake.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                CommonUtils.showCenteredToast("请输入手机号");
            } else if (TextUtils.isEmpty(selectedIds)) {
                CommonUtils.showCenteredToast("请选择产品");
            } else if (TextUtils.isEmpty(remake)) {
                CommonUtils.showCenteredToast("请输入备注");
            } else {
                SharedParams sharedParams = new SharedParams();
                sharedParams.product = selectedIds.toString();
                sharedParams.month = selectedSendTime.getMonth() + "";
                // product_type is topType as a string: "1" for member products, "2" for courses.
                sharedParams.product_type = AppHelper.appendStringWithInt(new StringBuilder(), topType, "");
                sharedParams.remark = remake;
                sharedParams.type = "1";
                sharedParams.mobile = phone;
                sharedParams.mobile_area = mobileAreaCode;
                // The member-tab state and the joined names are captured now and passed to
                // SendSmsCallback with the params.
                boolean isMember = mRbTopMember.isChecked();
                String names = selectedNames.toString();
                ((CourseShareView) presenter.view).showLoading();
                presenter.subscribe(presenter.api.sendQuickGiftByMobile(sharedParams), new SendSmsCallback(presenter, isMember, sharedParams, names));
            }
        } else {
            // Count mode checks selection, then count, then remark. It sends type "2" with the
            // count, the code duration and is_batch from the switch.
            SharedParams sharedParams = new SharedParams();
            String smallClassCount = mEdtSendNumber.getText().toString();
            String remake = mEdtRemake.getText().toString();
            if (TextUtils.isEmpty(selectedIds)) {
                CommonUtils.showCenteredToast("请选择产品");
            } else if (TextUtils.isEmpty(smallClassCount)) {
                CommonUtils.showCenteredToast("请输入数量");
            } else if (TextUtils.isEmpty(remake)) {
                CommonUtils.showCenteredToast("请输入备注");
            } else {
                sharedParams.product = selectedIds.toString();
                sharedParams.product_type = AppHelper.appendStringWithInt(new StringBuilder(), topType, "");
                sharedParams.num = smallClassCount;
                sharedParams.month = selectedSendTime.getMonth() + "";
                sharedParams.time = AppHelper.appendStringWithInt(new StringBuilder(), sendTime, "");
                sharedParams.time_type = AppHelper.appendStringWithInt(new StringBuilder(), sendTimeType, "");
                sharedParams.type = "2";
                sharedParams.remark = remake;
                if (mSwBatch.isChecked()) {
                    sharedParams.is_batch = "1";
                } else {
                    sharedParams.is_batch = "0";
                }
                ((CourseShareView) presenter.view).showLoading();
                // Loading is shown through the presenter's view before the code request is
                // subscribed.
                presenter.subscribe(presenter.api.createQuickGiftUrl(sharedParams), new QrCodeCallback(presenter));
            }
        }
    }

    /**
     * On a purchase broadcast it shows a toast, sets the pay type back to 0 and reloads products
     * or courses.
     */
    public BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommonUtils.showCenteredToast("购买成功");
            AppPrefs.setPayType(0);
            reloadData();
        }
    };

    @Override
    public void onDestroy(){
        super.onDestroy();
        unregisterReceiver(br);
    }

    @Override
    public void showCoursePayment(PayOrderModel order) {
        PayReq payRequest = new PayReq();
        payRequest.appId = "YOUR_WECHAT_APP_ID";
        // Every field comes from the server's order except packageValue, which is fixed at
        // "Sign=WXPay" for WeChat app payments.
        payRequest.appId = order.getAppid();
        payRequest.partnerId = order.getMch_id();
        payRequest.prepayId = order.getPrepay_id();
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = order.getNonce_str();
        payRequest.timeStamp = order.getTimestamp();
        payRequest.sign = order.getSign();
        api.sendReq(payRequest);
        // The pay type is recorded after the request is sent; br sets it back to 0 once a purchase
        // broadcast arrives.
        AppPrefs.setPayType(102);
    }

    @Override
    public void showCourseProduct(QuickSendProductModel model) {
        // Only the first load picks a default send time. Later loads keep the user's choice even
        // though sendTimes is replaced.
        sendTimes = model.getGiftmonths();
        if (selectedSendTime == null) {
            selectedSendTime = sendTimes.get(0);
            mTxtMemberTime.setText(sendTimes.get(0).getTitle());
        }
        productAdapter.viewMode = model.getLimit_type();
        productAdapter.setNewData(model.getProducts());
        // is_course 1 shows the member/course tabs and blanks the title. Any other value hides the
        // tabs and titles the screen for quick sending.
        if (model.getIs_course() == 1) {
            if (tvTitle != null) {
                tvTitle.setText("");
            }
            mRgTop.setVisibility(View.VISIBLE);
        } else {
            if (tvTitle != null) {
                tvTitle.setText("快速赠送");
            }
            mRgTop.setVisibility(View.GONE);
        }
        // limit_type 1 turns batch support on and shows the batch group. Any other value turns it
        // off, which changes click handling and the behaviour of reloadData.
        if (model.getLimit_type() == 1) {
            isBatchSupported = true;
            mGroupBatch.setVisibility(View.VISIBLE);
        } else {
            isBatchSupported = false;
            mGroupBatch.setVisibility(View.GONE);

        }
    }

    /**
     * The product limit dialog's listener; its confirm button buys through this screen's presenter.
     */
    public static class SendActivityClickHandler implements BuyCountDialog.BuyCountListener {
        /**
         * Set once at construction. Each handler instance is created when its dialog is first
         * built inside the null check and stays with that dialog.
         */
        public final SendActivity activity;

        public SendActivityClickHandler(SendActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The course limit dialog's listener; its confirm button orders through this screen's
     * presenter.
     */
    public static class QuantityClickListener implements QuantityDialog.QuantityListener {
        public final SendActivity activity;

        public QuantityClickListener(SendActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The code duration dialog's listener; its confirm button stores the chosen duration on this
     * screen.
     */
    public static class SendActivityHolder implements DurationPickerDialog.OnDurationChooseListener {
        public final SendActivity activity;

        public SendActivityHolder(SendActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The send time dialog's listener; its confirm button stores the chosen time on this screen.
     */
    public static class SendTimeChooseListener implements SendTimeDialog.ChooseListener {
        /**
         * Like the other handlers, it keeps a reference to the screen and is created once, when
         * the send time dialog is first built.
         */
        public final SendActivity activity;

        public SendTimeChooseListener(SendActivity activity) {
            this.activity = activity;
        }
    }
}
