/*
 * Connects InviteVaildTimeActivity to its layout. The constructor finds each view by id, casts it
 * to its field's type and stores it on the activity, then wires ll_back to the activity's onClick
 * through a debouncing listener. unbind reverses this by nulling those fields and the listener,
 * and it may run only once.
 */
package com.rallarex.todolist.ui.shared;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.BgTextView;
import com.rallarex.todolist.widget.time.WheelView;

public class InviteVaildTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null value marks the bindings as released.
     */
    public InviteVaildTimeActivity target;
    /**
     * The ll_back view, kept so unbind can remove its listener.
     */
    public View clickBinding;

    @UiThread
    public InviteVaildTimeActivity_ViewBinding(InviteVaildTimeActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each required lookup throws an exception naming the field when the id is missing from
        // the layout, and the AsType variants also cast to the given class.
        target.mLinearSetTime = Utils.findRequiredViewAsType(source, R.id.linear_set_time, "field 'mLinearSetTime'", LinearLayout.class);
        target.mViewSetTime = Utils.findRequiredView(source, R.id.view_set_time, "field 'mViewSetTime'");
        target.bgWheel = Utils.findRequiredViewAsType(source, R.id.bg_wheel, "field 'bgWheel'", BgTextView.class);
        target.mSwitchTime = Utils.findRequiredViewAsType(source, R.id.sw_time, "field 'mSwitchTime'", Switch.class);
        target.mWvTime = Utils.findRequiredViewAsType(source, R.id.wv_time, "field 'mWvTime'", WheelView.class);
        target.mWvTimeType = Utils.findRequiredViewAsType(source, R.id.wv_time_type, "field 'mWvTimeType'", WheelView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
        target.mGroupForever = Utils.findRequiredViewAsType(source, R.id.group_forever, "field 'mGroupForever'", Group.class);
        this.clickBinding = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        // The debouncing listener drops repeat clicks until the pending one has been handled, so a
        // double tap on back calls onClick once.
        this.clickBinding.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteVaildTimeActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mLinearSetTime = null;
            target.mViewSetTime = null;
            target.bgWheel = null;
            target.mSwitchTime = null;
            target.mWvTime = null;
            target.mWvTimeType = null;
            target.mTxtTime = null;
            target.mGroupForever = null;
            // Removing the listener drops the anonymous listener's captured reference to the
            // activity.
            this.clickBinding.setOnClickListener((View.OnClickListener) null);
            this.clickBinding = null;
            // The base class's bindings are released after this class's own.
            super.unbind();
            return;
        }
        // A second unbind reaches this line because target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
