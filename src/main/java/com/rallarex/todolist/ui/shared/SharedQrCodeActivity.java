/*
 * Shows a share card built from the SharedQrCodeModel passed in the intent. initView2 loads the
 * card's user avatar, nickname, sharing message, expiry line and QR image. Each share button
 * captures the card layout mGroupSharedView as a bitmap when it is clicked. It then hands that
 * bitmap to a single helper, which either shares it to another app or saves it to the album.
 */
package com.rallarex.todolist.ui.shared;

import com.bumptech.glide.Glide;

import app.util.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;
import com.rallarex.basisframe.base.BaseActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedQrCodeModel;

public class SharedQrCodeActivity extends BaseActivity {

    @BindView(R.id.img_user_head)
    public ImageView mImgUserHead;
    @BindView(R.id.img_qrCode)
    public ImageView mImgQrCode;
    @BindView(R.id.txt_user_name)
    public TextView mTxtUserName;
    @BindView(R.id.txt_shared_desc)
    public TextView mTxtSharedDesc;
    @BindView(R.id.txt_shared_end_time)
    public TextView mTxtSharedEndTime;
    @BindView(R.id.group_shared_view)
    public ConstraintLayout mGroupSharedView;

    /**
     * Read once in initView2. The intent must carry it under "sharedQrCodeModel" because its
     * getters are used right away.
     */
    public SharedQrCodeModel sharedQrCodeModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shared_qr_code;
    }

    @Override
    public void initView2() {
        String headImgUrl = AppPrefs.getUserHeadImgUrl();
        sharedQrCodeModel = (SharedQrCodeModel) getIntent().getSerializableExtra("sharedQrCodeModel");

        if (tvTitle != null) {
            tvTitle.setText("二维码共享");
        }

        // An empty stored avatar URL falls back to the bundled default header. Both loads pass
        // through the same applyRequestStep before reaching the view.
        if (!"".equals(headImgUrl)) {
            app.ui.widget.AppHelper.applyRequestStep(Glide.with(this).load(headImgUrl)).into(mImgUserHead);
        } else {
            app.ui.widget.AppHelper.applyRequestStep(Glide.with(this).load(R.drawable.define_header))
                    .into(mImgUserHead);
        }

        mTxtUserName.setText(sharedQrCodeModel.getNickname());

        if (sharedQrCodeModel.getProject_type() == 1) {
            mTxtSharedDesc.setText("共享了“" + sharedQrCodeModel.getTitle() + "”，邀请你一起协作");
        } else {
            mTxtSharedDesc.setText("共享了“" + sharedQrCodeModel.getTitle() + "”，邀请你一起协作");
        }
        mTxtSharedEndTime.setText("截止到" + sharedQrCodeModel.getExpire_time());
        // The end date is set first and then replaced by the permanent-validity text when
        // expire_time is empty. For example, "" shows the permanent text instead of the "截止到"
        // prefix with nothing after it.
        if ("".equals(sharedQrCodeModel.getExpire_time())) {
            mTxtSharedEndTime.setText("永久有效");
        }
        // The QR image is loaded straight from the model URL, without the request step used for
        // the avatar.
        Glide.with(this).load(sharedQrCodeModel.getUrl())
                .into(mImgQrCode);
    }

    @OnClick({R.id.txt_share_op_one, R.id.txt_share_op_two, R.id.txt_share_op_three, R.id.txt_share_op_four})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_share_op_one: {
                //微信
                CommonUtils.shareImageToWeChat(this, true, AppHelper.captureView(mGroupSharedView));
            }
            break;
            case R.id.txt_share_op_two: {
                //保存到相册
                AppHelper.saveBitmapToAlbum(this, AppHelper.captureView(mGroupSharedView));
            }
            break;

            case R.id.txt_share_op_three: {
                // Calls the same helper as op_one but with the flag set to false; what the flag
                // selects is decided inside CommonUtils.
                CommonUtils.shareImageToWeChat(this, false, AppHelper.captureView(mGroupSharedView));
            }
            break;
            case R.id.txt_share_op_four: {
                //企业微信
                CommonUtils.shareImageToWeCom(this, AppHelper.captureView(mGroupSharedView));
            }
            break;

            default:
                break;
        }
    }

}
