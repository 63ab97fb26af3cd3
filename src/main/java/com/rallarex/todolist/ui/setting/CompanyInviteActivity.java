/*
 * Shows a company invite card built from a SharedQrCodeModel that arrives in the launching intent
 * under "sharedQrCodeModel". The user's avatar, nickname and company name come from AppPrefs, and
 * the QR image and expiry label come from the model. The three buttons each snapshot the card
 * container mGroupSharedView as a bitmap. Two of them pass it to the share helper, one with a true
 * flag and one with false; the third saves it to the album.
 */
package com.rallarex.todolist.ui.setting;

import com.bumptech.glide.Glide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedQrCodeModel;
import app.util.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;

public class CompanyInviteActivity extends BaseActivity {

    @BindView(R.id.img_user_head)
    public ImageView mImgUserHead;
    @BindView(R.id.img_qr_code)
    public ImageView mImgQrCode;
    @BindView(R.id.txt_user_name)
    public TextView mTxtUserName;
    @BindView(R.id.txt_shared_desc)
    public TextView mTxtSharedDesc;
    @BindView(R.id.txt_shared_end_time)
    public TextView mTxtSharedEndTime;
    @BindView(R.id.group_shared_view)
    public ConstraintLayout mGroupSharedView;

    public SharedQrCodeModel sharedQrCode;

    @Override
    public void initView2() {
        // The extra must be present, because a null sharedQrCode makes the expiry lines below
        // throw.
        sharedQrCode = (SharedQrCodeModel) getIntent().getSerializableExtra("sharedQrCodeModel");
        String userHeadImgUrl = AppPrefs.getUserHeadImgUrl();

        if (tvTitle != null) {
            tvTitle.setText("二维码共享");
        }

        // An empty stored URL falls back to the bundled default avatar, and both branches pass
        // through the same request step before binding to the image view.
        if (!"".equals(userHeadImgUrl)) {
            app.ui.widget.AppHelper.applyRequestStep(Glide.with(this)
                    .load(userHeadImgUrl))
                    .into(mImgUserHead);
        } else {
            app.ui.widget.AppHelper.applyRequestStep(Glide.with(this)
                    .load(R.drawable.ic_user_default_head_img))
                    .into(mImgUserHead);
        }

        mTxtUserName.setText(AppPrefs.getUserNickname());
        mTxtSharedDesc.setText("邀请你加入" + AppPrefs.getCompanyName());

        // The dated label is set first, and an empty expire_time then replaces it with the
        // permanent-validity text, so a blank expiry never shows as a bare prefix.
        mTxtSharedEndTime.setText("截止到" + sharedQrCode.getExpire_time());
        if ("".equals(sharedQrCode.getExpire_time())) {
            mTxtSharedEndTime.setText("永久有效");
        }
        Glide.with(this)
                .load(sharedQrCode.getUrl())
                .into(mImgQrCode);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_company_invite;
    }


    @OnClick({R.id.btn_share_to_wx, R.id.btn_save_qr_code, R.id.btn_share_to_wx1})
    public void onClick(View view) {

        // Each branch captures the card at click time, so the saved or shared image matches
        // whatever the views show at that moment.
        switch (view.getId()) {
            case R.id.btn_share_to_wx:
                CommonUtils.shareImageToWeChat(this, true, AppHelper.captureView(mGroupSharedView));
                break;
            case R.id.btn_save_qr_code:
                AppHelper.saveBitmapToAlbum(this, AppHelper.captureView(mGroupSharedView));
                break;
            case R.id.btn_share_to_wx1:
                CommonUtils.shareImageToWeChat(this, false, AppHelper.captureView(mGroupSharedView));
                break;
            default:
                break;
        }
    }
}
