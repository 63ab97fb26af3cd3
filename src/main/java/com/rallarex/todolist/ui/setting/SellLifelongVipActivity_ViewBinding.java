/*
 * Connects a SellLifelongVipActivity to its inflated layout. The constructor looks up nine
 * required views by id and assigns them to the activity's fields. It then attaches click listeners
 * to two more views, and both forward to the activity's onClick. unbind reverses this by clearing
 * those fields and listeners before delegating to the base binding, and it may run only once per
 * constructed binding.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SellLifelongVipActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Held only so unbind can reach the activity; unbind sets it to null, which is how a repeated
     * unbind call is detected.
     */
    public SellLifelongVipActivity target;

    /**
     * Kept so unbind can detach the listener; this holds the view with id mLayoutSellTime, and
     * partnerToggleView below holds mBtnCreate.
     */
    public View differenceToggleView;
    public View partnerToggleView;

    @UiThread
    public SellLifelongVipActivity_ViewBinding(SellLifelongVipActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.mRecyclerTimeType = Utils.findRequiredViewAsType(source, R.id.mRecyclerTimeType, "field 'mRecyclerTimeType'", RecyclerView.class);
        target.mTxtSellTime = Utils.findRequiredViewAsType(source, R.id.mTxtSellTime, "field 'mTxtSellTime'", TextView.class);
        target.mSwDifference = Utils.findRequiredViewAsType(source, R.id.mSwDifference, "field 'mSwDifference'", Switch.class);
        target.mSwPartner = Utils.findRequiredViewAsType(source, R.id.mSwPartner, "field 'mSwPartner'", Switch.class);
        target.mGroupDifference = Utils.findRequiredViewAsType(source, R.id.mGroupDifference, "field 'mGroupDifference'", Group.class);
        target.mGroupPartner = Utils.findRequiredViewAsType(source, R.id.mGroupPartner, "field 'mGroupPartner'", Group.class);
        target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.mEdtNumber, "field 'mEdtNumber'", EditText.class);
        target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.mEdtPrice, "field 'mEdtPrice'", EditText.class);

        // Looked up as a plain View because it serves only as a click target; it is still
        // required, so a missing id fails here.
        differenceToggleView = Utils.findRequiredView(source, R.id.mLayoutSellTime, "method 'onClick'");
        // Both views call the same target.onClick, which has to tell them apart by view id.
        // Debouncing drops rapid repeat taps.
        differenceToggleView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        partnerToggleView = Utils.findRequiredView(source, R.id.mBtnCreate, "method 'onClick'");
        partnerToggleView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the rest of the method clear the activity's fields after this.target
        // is nulled.
        SellLifelongVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mRecyclerTimeType = null;
        target.mTxtSellTime = null;
        target.mSwDifference = null;
        target.mSwPartner = null;
        target.mGroupDifference = null;
        target.mGroupPartner = null;
        target.mEdtNumber = null;
        target.mEdtPrice = null;
        // Removing the listener drops the anonymous class that captured target, so the view no
        // longer references the activity.
        differenceToggleView.setOnClickListener(null);
        differenceToggleView = null;
        partnerToggleView.setOnClickListener(null);
        partnerToggleView = null;

        super.unbind();
    }
}
