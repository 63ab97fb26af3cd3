/*
 * Binds PTPBuyVIPActivity to its layout. The constructor fills the top group and recycler fields
 * by id and routes debounced taps on the pay button to the activity's onClick. unbind detaches
 * that listener and clears the fields, and throws if it is called a second time.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class PTPBuyVIPActivity_ViewBinding extends BaseActivity_ViewBinding {
    public PTPBuyVIPActivity target;

    public View viewButtonPay;

    @UiThread
    public PTPBuyVIPActivity_ViewBinding(final PTPBuyVIPActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTopGroup = Utils.findRequiredViewAsType(source, R.id.top_group, "field 'mTopGroup'", RelativeLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);

        View view;
        // Binding fails at this point if the layout has no button_pay. The view is kept so unbind
        // can remove its listener.
        view = Utils.findRequiredView(source, R.id.button_pay, "method 'onClick'");
        viewButtonPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran; because target is cleared first, a repeat call
        // stops here.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        PTPBuyVIPActivity target = this.target;
        this.target = null;

        target.mTopGroup = null;
        target.mRecycler = null;

        viewButtonPay.setOnClickListener(null);
        viewButtonPay = null;

        super.unbind();
    }
}
