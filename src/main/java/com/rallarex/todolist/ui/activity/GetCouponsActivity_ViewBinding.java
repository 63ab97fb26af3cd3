/*
 * Binds GetCouponsActivity's views from the inflated layout and routes clicks on the two images
 * and the share text to its single onClick method. The constructor looks up each id with the
 * required-view helpers, which throw if a view is missing or has the wrong type. It keeps the
 * three clickable views so unbind can detach their listeners. unbind clears the activity's view
 * fields and listeners once; a second call throws IllegalStateException.
 */
package com.rallarex.todolist.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class GetCouponsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public GetCouponsActivity target;

    public View shareView;
    public View openView;
    public View shareTextView;

    @UiThread
    public GetCouponsActivity_ViewBinding(final GetCouponsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.top_group, "field 'mTopGroup'", ConstraintLayout.class);
        View view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onClick'");
        target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
        this.shareView = view;
        // The debouncing listener suppresses repeated taps in quick succession, then forwards the
        // view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_open, "field 'mImgOpen' and method 'onClick'");
        target.mImgOpen = Utils.castView(view, R.id.img_open, "field 'mImgOpen'", ImageView.class);
        this.openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTxthbprice = Utils.findRequiredViewAsType(source, R.id.txthbprice, "field 'mTxthbprice'", TextView.class);
        target.mTxtHelpNum = Utils.findRequiredViewAsType(source, R.id.txt_helpnum, "field 'mTxtHelpNum'", TextView.class);
        // The share text has no field on the activity; it is looked up to attach the click
        // listener and is kept in shareTextView for unbind.
        view = Utils.findRequiredView(source, R.id.txt_share, "field 'mTxtShare' and method 'onClick'");
        TextView shareText = Utils.castView(view, R.id.txt_share, "field 'mTxtShare'", TextView.class);
        this.shareTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This lookup still requires txt_share_desc to exist in the layout, or binding fails.
        TextView shareDesc = Utils.findRequiredViewAsType(source, R.id.txt_share_desc, "field 'getmTxtSharedesc'", TextView.class);
        target.mGroupOpenShow = Utils.findRequiredViewAsType(source, R.id.group_open_show, "field 'mGroupOpenShow'", Group.class);
        target.mImgUnopenShow = Utils.findRequiredViewAsType(source, R.id.img_unopen_show, "field 'mImgUnopenShow'", ImageView.class);
        target.mTxtHelpContent = Utils.findRequiredViewAsType(source, R.id.txthelpcontent, "field 'mTxtHelpContent'", TextView.class);
        target.mHelpUserRecycler = Utils.findRequiredViewAsType(source, R.id.helpuser_recycler, "field 'mHelpUserRecycler'", RecyclerView.class);
        target.mRuleRecycler = Utils.findRequiredViewAsType(source, R.id.rule_recycler, "field 'mRuleRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GetCouponsActivity target = this.target;
        // target doubles as the already-unbound marker: it is nulled first, so a second call
        // reaches the exception branch.
        if (target != null) {
            this.target = null;
            target.mTopGroup = null;
            target.mImgShare = null;
            target.mImgOpen = null;
            target.mTxthbprice = null;
            target.mTxtHelpNum = null;
            target.mGroupOpenShow = null;
            target.mImgUnopenShow = null;
            target.mTxtHelpContent = null;
            target.mHelpUserRecycler = null;
            target.mRuleRecycler = null;
            // Removing the listeners drops the views' references to the activity, which each
            // anonymous listener holds through target.
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.openView.setOnClickListener(null);
            this.openView = null;
            this.shareTextView.setOnClickListener(null);
            this.shareTextView = null;
            // The base binding is released last, after this class's own fields.
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
