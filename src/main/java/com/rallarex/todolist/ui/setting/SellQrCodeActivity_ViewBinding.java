/*
 * Connects a SellQrCodeActivity to its inflated layout. The constructor assigns nine required
 * views to the activity's fields, and the share card must be a ConstraintLayout. It then attaches
 * debounced click listeners to four buttons, all forwarding to the activity's onClick. unbind
 * clears every field and listener it set and then delegates to the base binding. It throws if
 * called a second time.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SellQrCodeActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Nulled by unbind so that a repeated call is rejected instead of clearing an already released
     * activity.
     */
    public SellQrCodeActivity target;

    /**
     * Each of the four click views is kept only so unbind can later remove its listener and drop
     * the reference.
     */
    public View shareFriendView;

    public View saveImgView;

    public View shareFriendCircleView;

    public View copyLinkView;

    @UiThread
    public SellQrCodeActivity_ViewBinding(SellQrCodeActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type; the
        // quoted text names the field in that message.
        target.mImgUserHead = Utils.findRequiredViewAsType(source, R.id.group_toolbar_bg_user_view, "field 'mImgUserHead'", ImageView.class);
        target.mImgQrCode = Utils.findRequiredViewAsType(source, R.id.sell_qr_code_img, "field 'mImgQrCode'", ImageView.class);
        target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.group_toolbar_bg_group_name, "field 'mTxtUserName'", TextView.class);
        target.mTxtSharedDesc = Utils.findRequiredViewAsType(source, R.id.publish_qr_code_desc, "field 'mTxtSharedDesc'", TextView.class);
        target.mTxtSellNum = Utils.findRequiredViewAsType(source, R.id.publish_qr_code_number, "field 'mTxtSellNum'", TextView.class);
        target.mTxtSellPrice = Utils.findRequiredViewAsType(source, R.id.publish_qr_code_price, "field 'mTxtSellPrice'", TextView.class);
        target.mTxtSharedEndTime = Utils.findRequiredViewAsType(source, R.id.publish_qr_code_end, "field 'mTxtSharedEndTime'", TextView.class);
        target.mTxtSharedNotice = Utils.findRequiredViewAsType(source, R.id.publish_qr_code_notice, "field 'mTxtSharedNotice'", TextView.class);
        // Typed as ConstraintLayout to match the activity field, which onClick captures as the
        // shared image.
        target.mGroupSharedView = Utils.findRequiredViewAsType(source, R.id.publish_qr_code_view, "field 'mGroupSharedView'", ConstraintLayout.class);

        // All four buttons forward to the same onClick, which tells them apart by view id. The
        // debouncing listener ignores rapid repeat taps, so a double tap does not share or save
        // twice.
        shareFriendView = Utils.findRequiredView(source, R.id.publish_qr_code_share_friend, "method 'onClick'");
        shareFriendView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        saveImgView = Utils.findRequiredView(source, R.id.publish_qr_code_save_img, "method 'onClick'");
        saveImgView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        shareFriendCircleView = Utils.findRequiredView(source, R.id.publish_qr_code_share_friend_circle, "method 'onClick'");
        shareFriendCircleView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        copyLinkView = Utils.findRequiredView(source, R.id.publish_qr_code_copy_link, "method 'onClick'");
        copyLinkView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before this.target is cleared so the activity's fields can still be
        // nulled below.
        SellQrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgUserHead = null;
        target.mImgQrCode = null;
        target.mTxtUserName = null;
        target.mTxtSharedDesc = null;
        target.mTxtSellNum = null;
        target.mTxtSellPrice = null;
        target.mTxtSharedEndTime = null;
        target.mTxtSharedNotice = null;
        target.mGroupSharedView = null;

        // Detaching each listener drops the anonymous class that captured target, so these views
        // stop referencing the activity.
        shareFriendView.setOnClickListener(null);
        shareFriendView = null;
        saveImgView.setOnClickListener(null);
        saveImgView = null;
        shareFriendCircleView.setOnClickListener(null);
        shareFriendCircleView = null;
        copyLinkView.setOnClickListener(null);
        copyLinkView = null;

        // The base binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
