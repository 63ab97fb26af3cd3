/*
 * Shows a QR-code share card for a sale and lets the user share or save it as an image. initView2
 * reads the serialized SharedQrCodeModel and the showType mode from the launching Intent. It fills
 * the user header from AppPrefs, fills the card texts one way for showType 2 and another way for
 * any other value, and then loads the QR image. onClick captures the card layout on each tap and
 * hands it to one of four helpers. The view fields are assigned by the matching binding class
 * before either method runs.
 */
package com.rallarex.todolist.ui.setting;

import app.util.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;
import com.bumptech.glide.Glide;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.SharedQrCodeModel;

public class SellQrCodeActivity extends BaseActivity {

    @BindView(R.id.group_toolbar_bg_user_view)
    public ImageView mImgUserHead;
    @BindView(R.id.sell_qr_code_img)
    public ImageView mImgQrCode;
    @BindView(R.id.group_toolbar_bg_group_name)
    public TextView mTxtUserName;

    @BindView(R.id.publish_qr_code_desc)
    public TextView mTxtSharedDesc;

    @BindView(R.id.publish_qr_code_number)
    public TextView mTxtSellNum;
    @BindView(R.id.publish_qr_code_price)
    public TextView mTxtSellPrice;
    @BindView(R.id.publish_qr_code_end)
    public TextView mTxtSharedEndTime;
    @BindView(R.id.publish_qr_code_notice)
    public TextView mTxtSharedNotice;

    @BindView(R.id.publish_qr_code_view)
    public ConstraintLayout mGroupSharedView;

    /**
     * Defaults to 0 when the extra is missing, and only the value 2 selects the first text branch
     * in initView2.
     */
    public int showType;
    public SharedQrCodeModel sharedQrCodeModel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_qr_code;
    }

    @Override
    public void initView2() {
        String headImg = AppPrefs.getUserHeadImgUrl();

        Intent intent = getIntent();
        // The model is dereferenced below without a null check, so the launching Intent must carry
        // a SharedQrCodeModel under this key.
        sharedQrCodeModel = (SharedQrCodeModel) intent.getSerializableExtra("sharedQrCodeModel");
        showType = intent.getIntExtra("showType", 0);

        if (tvTitle != null) {
            tvTitle.setText("二维码共享");
        }
        // Only the empty string falls back to the bundled default avatar, and any other value,
        // null included, is passed to Glide as the image source.
        if (!"".equals(headImg)) {
            // The fully qualified name is needed because the imported AppHelper is a different
            // class in app.util.
            app.ui.widget.AppHelper.applyRequestStep(Glide.with(this).load(headImg)).into(mImgUserHead);
        } else {
            app.ui.widget.AppHelper.applyRequestStep(Glide.with(this).load(R.drawable.ic_default_head)).into(mImgUserHead);
        }
        mTxtUserName.setText(AppPrefs.getUserNickname());

        // Mode 2 shows the bare product text and uses the model's message as the price line in a
        // fixed dark color. Any other mode prefixes the product text, appends a sale suffix to the
        // count and shows a fixed price label.
        if (showType == 2) {
            mTxtSharedDesc.setText(sharedQrCodeModel.getProduct_str());
            mTxtSellNum.setText(app.ui.widget.AppHelper.newStringBuilder("限量").append(sharedQrCodeModel.getNum()).append("份").toString());
            mTxtSellPrice.setText(sharedQrCodeModel.getMsg());
            mTxtSellPrice.setTextColor(Color.parseColor("#333333"));
            mTxtSharedNotice.setText("打开1TodoS或微信扫一扫，免费获取");
        } else {
            mTxtSharedDesc.setText(app.ui.widget.AppHelper.newStringBuilder("推荐您购买").append(sharedQrCodeModel.getProduct_str()).toString());
            mTxtSellNum.setText(app.ui.widget.AppHelper.newStringBuilder("仅售").append(sharedQrCodeModel.getNum()).append("份，会员限时购").toString());

            // No spans are applied to this builder before it is set on the price view.
            SpannableStringBuilder systemPriceBuilder = new SpannableStringBuilder("限时限量特价购");

            mTxtSellPrice.setText(systemPriceBuilder);
            mTxtSharedNotice.setText("打开1TodoS或微信扫一扫，购买会员");
        }
        // The end time and the QR image are filled in the same way for every showType.
        mTxtSharedEndTime.setText(app.ui.widget.AppHelper.newStringBuilder("截止到").append(sharedQrCodeModel.getEnd_time()).toString());
        Glide.with(this).load(sharedQrCodeModel.getUrl()).into(mImgQrCode);
    }

    @OnClick({R.id.publish_qr_code_share_friend, R.id.publish_qr_code_save_img, R.id.publish_qr_code_share_friend_circle, R.id.publish_qr_code_copy_link})
    public void onClick(View view) {
        // Each case captures mGroupSharedView at tap time, so the image carries whatever texts
        // initView2 set. The boolean passed to shareImageToWeChat is true for the friend button
        // and false for the friend-circle button.
        switch (view.getId()) {
            case R.id.publish_qr_code_share_friend:
                CommonUtils.shareImageToWeChat(this, true, AppHelper.captureView(mGroupSharedView));
                break;
            case R.id.publish_qr_code_save_img:
                AppHelper.saveBitmapToAlbum(this, AppHelper.captureView(mGroupSharedView));
                break;
            case R.id.publish_qr_code_share_friend_circle:
                CommonUtils.shareImageToWeChat(this, false, AppHelper.captureView(mGroupSharedView));
                break;
            case R.id.publish_qr_code_copy_link:
                CommonUtils.shareImageToWeCom(this, AppHelper.captureView(mGroupSharedView));
                break;
        }
    }
}
