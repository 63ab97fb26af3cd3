/*
 * Connects CDkeyActivity to its inflated layout. The constructor stores the code field and submit
 * button on the activity and finds the "my codes" link. Both clickable views get debouncing
 * listeners that forward to the activity's onClick. unbind clears the fields, detaches the
 * listeners and then calls the base unbind.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class CDkeyActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CDkeyActivity target;

    public View viewSubmit;
    public View viewMyCdkey;

    @UiThread
    public CDkeyActivity_ViewBinding(final CDkeyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEdtCdkey = Utils.findRequiredViewAsType(source, R.id.edtCdkey, "field 'mEdtCdkey'", EditText.class);
        // One lookup serves both the field and the click handler, and castView checks the TextView
        // type.
        View submitView = Utils.findRequiredView(source, R.id.btnCdkey, "field 'mBtnCdkey' and method 'onClick'");
        target.mBtnCdkey = Utils.castView(submitView, R.id.btnCdkey, "field 'mBtnCdkey'", TextView.class);
        viewSubmit = submitView;
        // Debouncing drops taps that follow another tap too quickly, so one tap sends one exchange
        // request.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View myCdkeyView = Utils.findRequiredView(source, R.id.tvMyCdkey, "method 'onClick'");
        viewMyCdkey = myCdkeyView;
        myCdkeyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        CDkeyActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtCdkey = null;
        target.mBtnCdkey = null;

        // Removing the listeners drops their captured reference to the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        viewMyCdkey.setOnClickListener(null);
        viewMyCdkey = null;

        super.unbind();
    }
}
