/*
 * Butter Knife binding for CouponActivity: the constructor assigns the rv_coupon view to rvCoupon,
 * and unbind clears it, then lets the base binding release its own views.
 */
package com.rallarex.todolist.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws when rv_coupon is missing or is not a RecyclerView, naming the field in the
        // message.
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCoupon = null;

        super.unbind();
    }
}
