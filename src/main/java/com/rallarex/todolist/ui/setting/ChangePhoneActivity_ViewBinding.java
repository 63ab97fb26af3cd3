/*
 * Butter Knife binding for ChangePhoneActivity. The constructor finds cphone_txt_current_phone and
 * stores it in mTxtMobileNum. It also sends clicks on cphone_txt_change to target.onClick through
 * a DebouncingOnClickListener that drops rapid repeat clicks.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class ChangePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ChangePhoneActivity target;

    public View clickView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mTxtMobileNum = Utils.findRequiredViewAsType(view, R.id.cphone_txt_current_phone, "field 'mTxtMobileNum'", TextView.class);
        // The clickable view is kept so that unbind can remove its listener; findRequiredView
        // throws if the layout lacks that id.
        clickView = Utils.findRequiredView(view, R.id.cphone_txt_change, "method 'onClick'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneActivity target = this.target;
        // A repeated unbind throws because the first call set target to null. Fields are cleared
        // before the base unbind runs.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTxtMobileNum = null;

        clickView.setOnClickListener(null);
        clickView = null;

        super.unbind();
    }
}
