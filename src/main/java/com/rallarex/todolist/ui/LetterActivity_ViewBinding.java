/*
 * ButterKnife binding for LetterActivity: the constructor finds the web view (cwv) and progress
 * bar (wpb) in the given root and assigns them to the activity, failing if either is missing or of
 * another type.
 */
package com.rallarex.todolist.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.CustomWebView;
import com.rallarex.todolist.widget.WebProgress;

public class LetterActivity_ViewBinding extends BaseActivity_ViewBinding {
    public LetterActivity target;

    @UiThread
    public LetterActivity_ViewBinding(LetterActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mCWV = Utils.findRequiredViewAsType(source, R.id.cwv, "field 'mCWV'", CustomWebView.class);
        target.mProgerssBar = Utils.findRequiredViewAsType(source, R.id.wpb, "field 'mProgerssBar'", WebProgress.class);
    }

    @Override
    public void unbind() {
        LetterActivity target = this.target;
        // A second unbind throws, because the first call clears target; both views are then set to
        // null on the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCWV = null;
        target.mProgerssBar = null;

        super.unbind();
    }
}
