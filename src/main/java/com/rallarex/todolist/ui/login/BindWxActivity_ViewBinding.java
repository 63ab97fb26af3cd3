/*
 * Binds BindWxActivity for ButterKnife: the constructor finds the wx_login view, keeps a reference
 * to it and installs a debouncing listener that forwards taps to onClick, and unbind removes that
 * listener and drops both references. No view is written into the activity's own fields.
 */
package com.rallarex.todolist.ui.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class BindWxActivity_ViewBinding extends BaseActivity_ViewBinding {
    public BindWxActivity target;

    public View wxLoginView;

    @UiThread
    public BindWxActivity_ViewBinding(final BindWxActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no wx_login view; the description names only
        // the method because no activity field is bound.
        view = Utils.findRequiredView(source, R.id.wx_login, "method 'onClick'");
        wxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindWxActivity target = this.target;
        // A second unbind finds target already null and throws, so this binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops its hold on the activity, which the listener reaches through
        // target.
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;

        super.unbind();
    }
}
