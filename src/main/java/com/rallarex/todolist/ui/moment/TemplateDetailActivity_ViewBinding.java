/*
 * Attaches TemplateDetailActivity's eleven annotated views from a root view and sends clicks on
 * the back, share and buy views to the activity's single onClick. Each clickable view is also kept
 * in a field of its own. unbind clears the activity's view fields, then uses those saved views to
 * remove the three click listeners, and finally lets the base class finish.
 */
package com.rallarex.todolist.ui.moment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class TemplateDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null at the start of unbind, and a null value marks the binding as already released.
     */
    public TemplateDetailActivity target;

    /**
     * Kept apart from the activity's fields because unbind clears those fields before it detaches
     * the listeners.
     */
    public View imgBackView;
    public View imgShareView;
    public View goBuyView;

    @UiThread
    public TemplateDetailActivity_ViewBinding(final TemplateDetailActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        // Clickable views are found as plain Views and then cast, so a missing id gives a message
        // naming both the field and the onClick method.
        View mImgBack = Utils.findRequiredView(source, R.id.mImgBack, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(mImgBack, R.id.mImgBack, "field 'mImgBack'", ImageView.class);
        imgBackView = mImgBack;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
        // double tap on one of these views normally reaches onClick once.
        mImgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onClick, which tells the views apart by their
                // id.
                target.onClick(v);
            }
        });
        View mImgShare = Utils.findRequiredView(source, R.id.mImgShare, "field 'mImgShare' and method 'onClick'");
        target.mImgShare = Utils.castView(mImgShare, R.id.mImgShare, "field 'mImgShare'", ImageView.class);
        imgShareView = mImgShare;
        mImgShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImgTopHead = Utils.findRequiredViewAsType(source, R.id.mImgTopHead, "field 'mImgTopHead'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.mTxtTitle, "field 'mTxtTitle'", TextView.class);
        target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.mTxtSubTitle, "field 'mTxtSubTitle'", TextView.class);
        target.mTxtTitleBottom = Utils.findRequiredViewAsType(source, R.id.mTxtTitleBottom, "field 'mTxtTitleBottom'", TextView.class);
        target.mTxtSubTitleBottom = Utils.findRequiredViewAsType(source, R.id.mTxtSubTitleBottom, "field 'mTxtSubTitleBottom'", TextView.class);
        View mTxtGoBuy = Utils.findRequiredView(source, R.id.mTxtGoBuy, "field 'mTxtGoBuy' and method 'onClick'");
        target.mTxtGoBuy = Utils.castView(mTxtGoBuy, R.id.mTxtGoBuy, "field 'mTxtGoBuy'", TextView.class);
        goBuyView = mTxtGoBuy;
        mTxtGoBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mLinearTB = Utils.findRequiredViewAsType(source, R.id.mLinearTB, "field 'mLinearTB'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TemplateDetailActivity target = this.target;
        if (target == null) {
            // A second unbind is rejected because target was set to null by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAppBarLayout = null;
        target.mImgBack = null;
        target.mImgShare = null;
        target.mImgTopHead = null;
        target.mTxtTitle = null;
        target.mTxtSubTitle = null;
        target.mTxtTitleBottom = null;
        target.mTxtSubTitleBottom = null;
        target.mTxtGoBuy = null;
        target.mRecycler = null;
        target.mLinearTB = null;

        // Listeners are removed through the saved views because the activity's matching fields are
        // already null at this point.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
        goBuyView.setOnClickListener(null);
        goBuyView = null;

        // The base class unbinds last, after this class has released its own views.
        super.unbind();
    }
}
