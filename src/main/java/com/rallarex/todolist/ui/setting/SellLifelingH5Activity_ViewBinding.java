/*
 * Fills the activity's web view and progress bar fields from the inflated layout, failing if
 * either view is missing or has the wrong type, and clears both again in unbind.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.CustomWebView;
import com.rallarex.todolist.widget.WebProgress;

public class SellLifelingH5Activity_ViewBinding extends BaseActivity_ViewBinding {
    public SellLifelingH5Activity target;

    @UiThread
    public SellLifelingH5Activity_ViewBinding(SellLifelingH5Activity target, View source) {
        super(target, source);

        this.target = target;

        target.mCWV = Utils.findRequiredViewAsType(source, R.id.mCWV, "field 'mCWV'", CustomWebView.class);
        target.mProgerssBar = Utils.findRequiredViewAsType(source, R.id.mProgerssBar, "field 'mProgerssBar'", WebProgress.class);
    }

    @Override
    public void unbind() {
        SellLifelingH5Activity target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCWV = null;
        target.mProgerssBar = null;

        super.unbind();
    }
}
