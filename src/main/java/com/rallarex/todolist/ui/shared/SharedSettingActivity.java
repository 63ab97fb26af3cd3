/*
 * Lets the user set how a project or listing is shared: by QR code, phone number or link, with a
 * permission level, a validity period and whether joining needs approval. The options live in int
 * fields. The mode tabs, the audit switch and the results of child screens opened with request
 * code 10998 change them, and the next button reads them. In QR-code and link modes the next
 * button asks the presenter for an invite URL, and showShareQrCode handles the returned model; in
 * phone mode it hands over to SharedPhoneActivity. Both exits, the back button and system back,
 * return result 4039 carrying isShared.
 */
package com.rallarex.todolist.ui.shared;

import app.ui.widget.AppHelper;
import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.presenter.ShareCallback;
import app.presenter.SharePresenter;
import app.ui.dialog.InviteShareOptionsDialog;
import app.view.ShareView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedQrCodeModel;
import com.rallarex.todolist.model.SharedUserListModel;
import com.rallarex.todolist.params.SharedParams;

import java.util.Objects;

public class SharedSettingActivity extends RxBaseActivity<SharePresenter> implements ShareView {
    @BindView(R.id.txt_permissions)
    public TextView mTxtPermissions;
    @BindView(R.id.txt_shared_time)
    public TextView mTxtSharedTime;
    @BindView(R.id.txt_qr_code)
    public TextView mTxtQrCode;
    @BindView(R.id.txt_phone)
    public TextView mTxtPhone;
    @BindView(R.id.txt_link)
    public TextView mTxtLink;
    @BindView(R.id.switch_need_audit)
    public Switch mSwitchNeedAudit;
    @BindView(R.id.group_duration)
    public LinearLayout mGroupDuration;
    @BindView(R.id.group_apply)
    public LinearLayout mGroupApply;
    /**
     * Id of the item being shared, read from the launching intent and sent as the uuid of the
     * invite request or forwarded to SharedPhoneActivity; getStringExtra replaces this empty
     * default with null when the extra is absent.
     */
    public String proOrListingId = "";

    /**
     * Read together with validType: the defaults 24 and 2 map to the hours unit in
     * onActivityResult, i.e. 24 hours, until the duration screen returns other values.
     */
    public int validTime = 24;
    public int permission = 1; // 添加时，默认：1
    public int validType = 2; // 添加时，默认：2
    /**
     * 1 when joining needs approval, 0 when not; kept in step with mSwitchNeedAudit, which starts
     * checked.
     */
    public int needAudit = 1;
    // 1：二维码，2：手机号，3：链接
    public int shareMode = 1;
    /**
     * 0 unless set: seeded from the caller's isshared extra, replaced by a 4019 result, set to 1
     * once the QR-code screen opens, and handed back on exit.
     */
    public int isShared;
    public Bitmap qrBitmap;
    /**
     * Created on the first link-mode response and reused afterwards; only its listener is swapped
     * per response.
     */
    public InviteShareOptionsDialog chooseDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shared_setting;
    }

    @Override
    public void initView2() {
        // Pre-selects the QR-code tab so the UI matches the default shareMode 1.
        mTxtQrCode.setSelected(true);
        proOrListingId = getIntent().getStringExtra("proOrListingId");
        isShared = getIntent().getIntExtra("isshared", 0);
        if (tvTitle != null) {
            tvTitle.setText("共享");
        }
        qrBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.qr_code);
        // Checked before the listener is attached, so the initial state does not run the callback
        // and needAudit keeps its default 1.
        mSwitchNeedAudit.setChecked(true);
        mSwitchNeedAudit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    needAudit = 1;
                } else {
                    needAudit = 0;
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // 通过组件取得接口实例，交给 presenter
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new SharePresenter(todoApi);
    }


    @OnClick({R.id.btn_back, R.id.btn_next, R.id.group_permissions, R.id.group_duration,
            R.id.txt_qr_code, R.id.txt_phone, R.id.txt_link,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // Same as onBackPressed: finishes with result 4039 and the current isShared.
            case R.id.btn_back: {
                Intent intent = new Intent();
                intent.putExtra("isshared", isShared);
                setResult(4039, intent);
                this.finish();
                break;
            }
            // All child screens use request code 10998, so onActivityResult tells their results
            // apart by result code alone.
            case R.id.group_duration: {
                Intent intent = new Intent(this, InviteVaildTimeActivity.class);
                intent.putExtra("time", validTime);
                intent.putExtra("type", validType);
                startActivityForResult(intent, 10998);
                break;
            }
            case R.id.group_permissions: {
                Intent intent = new Intent(this, SharedPermissionsActivity.class);
                intent.putExtra("permission", permission);
                startActivityForResult(intent, 10998);
                break;
            }
            case R.id.txt_qr_code: {
                shareMode = 1;
                mTxtQrCode.setSelected(true);
                mTxtPhone.setSelected(false);
                mTxtLink.setSelected(false);
                mGroupDuration.setVisibility(View.VISIBLE);
                mGroupApply.setVisibility(View.VISIBLE);
                break;
            }
            // Phone mode hides the duration and approval rows because its btn_next branch forwards
            // only permission, isShared and the id, never validTime or needAudit.
            case R.id.txt_phone: {
                this.shareMode = 2;
                mTxtQrCode.setSelected(false);
                mTxtPhone.setSelected(true);
                mTxtLink.setSelected(false);
                mGroupDuration.setVisibility(View.GONE);
                mGroupApply.setVisibility(View.GONE);
                break;
            }
            case R.id.txt_link: {
                this.shareMode = 3;
                mTxtQrCode.setSelected(false);
                mTxtPhone.setSelected(false);
                mTxtLink.setSelected(true);
                mGroupDuration.setVisibility(View.VISIBLE);
                mGroupApply.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btn_next: {
                // QR-code and link modes send the same request; the mode matters only later, in
                // showShareQrCode. Each int option passes through AppHelper.appendStringWithInt
                // with an empty suffix into a string field of SharedParams; with the defaults the
                // inputs are permission 1, time 24, type 2 and audit 1.
                if (shareMode == 1 || shareMode == 3) {
                    final SharedParams sharedParams = new SharedParams();
                    sharedParams.uuid = proOrListingId;
                    sharedParams.permission = AppHelper.appendStringWithInt(new StringBuilder(), permission, "");
                    sharedParams.time = AppHelper.appendStringWithInt(new StringBuilder(), validTime, "");
                    sharedParams.type = AppHelper.appendStringWithInt(new StringBuilder(), validType, "");
                    sharedParams.is_need_audit = AppHelper.appendStringWithInt(new StringBuilder(), needAudit, "");
                    // The loading indicator is shown through the presenter's view before
                    // subscribing; a ShareCallback bound to the same presenter handles the
                    // response.
                    SharePresenter sharePresenter = presenter;
                    ((ShareView) sharePresenter.view).showLoading();
                    sharePresenter.subscribe(sharePresenter.api.getInviteUrl(sharedParams),
                            new ShareCallback(sharePresenter));
                } else {
                    Intent intent = new Intent(this, SharedPhoneActivity.class);
                    intent.putExtra("permission", permission);
                    intent.putExtra("isshared", isShared);
                    intent.putExtra("proOrListingId", proOrListingId);
                    startActivityForResult(intent, 10998);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each known result code updates one group of fields; any other code, including a
        // cancelled child, changes nothing.
        if (requestCode == 10998) {
            switch (resultCode) {
                case 4019: {
                    isShared = data.getIntExtra("isshared", 0);
                    break;
                }
                case 89901: {
                    // Stores the value and shows the name the child supplied; the value falls back
                    // to 1 when the extra is absent.
                    permission = data.getIntExtra("permission", 1);
                    mTxtPermissions.setText(data.getStringExtra("permissionsName"));
                    break;
                }
                case 7884: {
                    // Missing extras default to 1 and 1. The unit follows validType: 1 minutes, 2
                    // hours, 3 days, and 4 permanent with validTime ignored. For example, time 24
                    // with type 2 gives 24 followed by the hours unit; any other type leaves the
                    // label empty.
                    validTime = data.getIntExtra("time", 1);
                    validType = data.getIntExtra("type", 1);
                    String timeText = "";
                    if (validType == 1) {
                        timeText = AppHelper.appendStringWithInt(new StringBuilder(), validTime, "分钟");
                    } else if (validType == 2) {
                        timeText = AppHelper.appendStringWithInt(new StringBuilder(), validTime, "小时");
                    } else if (validType == 3) {
                        timeText = AppHelper.appendStringWithInt(new StringBuilder(), validTime, "天");
                    } else if (validType == 4) {
                        timeText = "永久";
                    }
                    mTxtSharedTime.setText(timeText);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isshared", isShared);
        setResult(4039, intent);
        this.finish();
    }

    @Override
    public void showShareQrCode(SharedQrCodeModel sharedQrCodeModel) {
        // Link mode offers share options in a dialog. The listener is replaced on every call so it
        // refers to the newest model. After show(), the dialog's title view, when present, is made
        // visible and turned into a copy-link entry with a link icon above its text.
        if (shareMode == 3) {
            if (chooseDialog == null) {
                chooseDialog = new InviteShareOptionsDialog(this);
            }
            chooseDialog.setOnChooseItemClickListener(new ShareOptionsCallback(this, sharedQrCodeModel));
            chooseDialog.show();
            InviteShareOptionsDialog dialog = chooseDialog;
            TextView optionView = dialog.titleView;
            if (optionView != null) {
                optionView.setVisibility(View.VISIBLE);
                dialog.titleView.setText("复制链接");
                dialog.titleView.setCompoundDrawablesWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(dialog.getContext(), R.drawable.icon_share_link), null, null);
            }

        } else {
            // Any other mode opens the QR-code screen with the model and marks the item as shared.
            Intent intent = new Intent(this, SharedQrCodeActivity.class);
            intent.putExtra("sharedQrCodeModel", sharedQrCodeModel);
            startActivity(intent);
            isShared = 1;
        }
    }

    @Override
    public void showShareSuccess() {

    }

    @Override
    public void showShareUsers(SharedUserListModel sharedUserListModel) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The options dialog's listener; the dialog shares or copies the invitation link of shareInfo
     * from this screen.
     */
    public static class ShareOptionsCallback implements InviteShareOptionsDialog.ShareOptionsListener {
        public final SharedSettingActivity activity;
        public final SharedQrCodeModel shareInfo;

        public ShareOptionsCallback(SharedSettingActivity activity, SharedQrCodeModel shareInfo) {
            this.activity = activity;
            this.shareInfo = shareInfo;
        }
    }
}
