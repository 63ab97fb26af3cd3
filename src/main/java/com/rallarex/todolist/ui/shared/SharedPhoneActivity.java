/*
 * Lets the user share a project or list, identified by the proOrListingId extra, with one phone
 * number. The number is typed or picked from contacts, and the area code comes from a country-code
 * dialog. Send passes both, with the permission level, to the API presenter's inviteByMobile call.
 * initView2 reads the start state from the launching intent, and the presenter built in
 * initPresenter must exist before Send is pressed. Both the back button and the system back key
 * return isShared to the caller with result code 4019. A result under request code 1231 carries a
 * contact URI whose first phone number fills the field.
 */
package com.rallarex.todolist.ui.shared;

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

import androidx.annotation.Nullable;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.view.LoadingView;
import app.presenter.ApiPresenter;
import app.presenter.AppUtils;
import app.presenter.CalsCallback;
import app.ui.shared.listener.ContactPickPermissionListener;
import app.ui.shared.listener.PhoneAreaCodeListener;
import app.util.CommonUtils;
import app.ui.dialog.CountryCodeDialog;
import app.ui.dialog.PermissionDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.params.SharedParams;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 *  共享手机号
 *
 */
public class SharedPhoneActivity extends RxBaseActivity<ApiPresenter> implements LoadingView {

    public static final int DEFAULT_VALUE = 0x00;

    @BindView(R.id.edt_phone_number)
    public EditText mEdtPhoneNumber;
    @BindView(R.id.txt_mobile_area)
    public TextView mTxtMobileArea;
    @BindView(R.id.txt_send)
    public TextView mTxtSend;
    @BindView(R.id.img_clean)
    public ImageView mImgClean;


    /**
     * Sent unchanged as mobile_area in every invite; within this class it is only ever set to "86"
     * here.
     */
    public String mobileArea = "86";//国家编号
    public CountryCodeDialog countryCodePicker;
    /**
     * Goes back to the caller under "isshared" when the screen closes. It becomes 1 once
     * onInviteSent reports a finished send.
     */
    public int isShared;
    /**
     * Permission level taken from the intent, default 1, and sent as a string in each invite.
     */
    public int permission;
    /**
     * Passed as uuid in each invite; getStringExtra leaves it null when the intent has no such
     * extra.
     */
    public String proOrListingId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shared_phone;
    }

    @Override
    public void initView2() {

        if (tvTitle != null) {
            tvTitle.setText("手机号共享");
        }

        // Defaults to 0, so a caller that sends no flag gets 0 back unless onInviteSent runs
        // first.
        isShared = getIntent().getIntExtra("isshared", 0);
        permission = getIntent().getIntExtra("permission", 1);
        proOrListingId = getIntent().getStringExtra("proOrListingId");

        // The picker's country list comes from AppUtils.loadCountryCodes, and its selection
        // callback is given this activity through PhoneAreaCodeListener.
        countryCodePicker = new CountryCodeDialog(this, AppUtils.loadCountryCodes(this));
        countryCodePicker.countrySelectListener = new PhoneAreaCodeListener(this);

        mEdtPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled and the clear icon shown only while the field has text. For
                // example, tapping img_clean sets the length to 0, which greys Send and hides the
                // icon again.
                if (s.length() > 0) {
                    mImgClean.setVisibility(View.VISIBLE);
                    mTxtSend.setTextColor(getResources().getColor(CommonUtils.getAltThemeResId()));
                    mTxtSend.setEnabled(true);
                } else {
                    mImgClean.setVisibility(View.GONE);
                    mTxtSend.setTextColor(getResources().getColor(R.color.color_BEC3CA));
                    mTxtSend.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // builds the presenter on the API taken from the app component
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Fails at once with a NullPointerException if the holder has no component, before any
        // builder work.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new ApiPresenter(api);
    }

    @OnClick({R.id.ly_back, R.id.txt_send, R.id.img_clean, R.id.txt_mobile_area, R.id.contactsView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_back:
                //关闭界面
                Intent intent = new Intent();
                // The result code and isshared extra are the same as in onBackPressed, so both
                // exits report the same state.
                intent.putExtra("isshared", isShared);
                setResult(4019, intent);
                finish();
                break;
            case R.id.txt_send:
                // Guards against an empty number on its own, separately from whether Send is
                // enabled.
                if (mEdtPhoneNumber.getText().length() == 0) {
                    CommonUtils.showCenteredToast("请输入手机号");
                    return;
                }
                ((LoadingView) presenter.view).showLoading();
                SharedParams params = new SharedParams();
                params.uuid = proOrListingId;
                // permission is an int, so concatenation turns, for example, 2 into "2" for the
                // request.
                params.permission = "" + permission;
                // The number is sent as it stands in the field; only a contact pick has its spaces
                // removed, in onActivityResult.
                params.mobile = mEdtPhoneNumber.getText().toString();
                params.mobile_area = mobileArea;
                // The response is handled by a CalsCallback that wraps the presenter.
                presenter.subscribe(presenter.api.inviteByMobile(params), new CalsCallback(presenter));
                break;
            case R.id.txt_mobile_area:
                countryCodePicker.show();
                break;
            case R.id.img_clean:
                mEdtPhoneNumber.setText("");
                break;
            case R.id.contactsView:
                // When READ_CONTACTS is already granted, the request starts at once. Otherwise a
                // PermissionDialog explains the need first, and the same request runs only if the
                // user continues.
                if (XXPermissions.isGranted(this, Manifest.permission.READ_CONTACTS)) {
                    XXPermissions permissionRequester = XXPermissions.with(this);
                    permissionRequester.permission(Manifest.permission.READ_CONTACTS);
                    permissionRequester.request(new ContactPickPermissionListener(this));
                } else {
                    PermissionDialog permissionDialog = new PermissionDialog(this);
                    permissionDialog.setHint("需要打开读取通讯录权限才能选择联系人号码。");
                    // onContinue is a Kotlin Function0, so the Java callback must return a Unit
                    // value; it returns null here.
                    permissionDialog.onContinue = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            XXPermissions permissionRequester = XXPermissions.with(SharedPhoneActivity.this);
                            permissionRequester.permission(Manifest.permission.READ_CONTACTS);
                            permissionRequester.request(new ContactPickPermissionListener(SharedPhoneActivity.this));
                            return null;
                        }
                    };
                    permissionDialog.show();
                }
                break;
        }
    }


    @Override
    public void onInviteSent() {
        // Clearing the field below also runs the text watcher, which disables Send until a new
        // number is entered.
        isShared = 1;
        CommonUtils.showCenteredToast("发送成功");
        mEdtPhoneNumber.setText("");
    }

    /**
     * Overrides the default back action so the caller gets result code 4019 with isshared instead
     * of the default cancelled result.
     */
    @Override
    public void onBackPressed() {
        //关闭界面
        Intent intent = new Intent();
        intent.putExtra("isshared", isShared);
        setResult(4019, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1231 is handled; other codes do nothing beyond the superclass call.
        if (requestCode == 1231) {
            // A pick can come back with no data, and then the field is left untouched.
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            // contact[0] holds the display name and contact[1] the phone number; only the number
            // is used.
            String[] contact = new String[2];

            ContentResolver resolver = getContentResolver();
            // A null cursor sets contact to null, so nothing is written to the field.
            Cursor cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
// 代表联系人姓名
                contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // 获得联系人的ID号
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // 获得联系人的电话号码的cursor;
                Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
// 代表电话号码
                if (phone != null) {
                    // Only the first phone row found for the contact is read.
                    phone.moveToFirst();
                    try {
                        // data1 is the column where ContactsContract keeps the phone number; if
                        // reading it throws, an empty string is used instead.
                        contact[1] = (phone.getString(phone.getColumnIndex("data1")));
                    } catch (Exception e) {
                        contact[1] = ("");
                    }
                }
                if (phone != null) {
                    phone.close();
                }
                cursor.close();
            } else {
                contact = null;
            }
            // The field changes only when a number was found; for example, "123 4567" becomes
            // "1234567".
            if (contact != null && contact[1] != null) {
                mEdtPhoneNumber.setText(contact[1].replace(" ", ""));
            }
        }

    }
}
