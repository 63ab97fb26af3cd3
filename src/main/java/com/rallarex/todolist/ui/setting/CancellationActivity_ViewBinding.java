/*
 * Butter Knife binding for CancellationActivity that routes clicks on cancellation_txt_btn to
 * target.onClick. It goes through a DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class CancellationActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CancellationActivity target;

    public View clickView;

    @UiThread
    public CancellationActivity_ViewBinding(CancellationActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The view is kept in clickView so that unbind can detach its listener; findRequiredView
        // throws if the layout lacks that id.
        clickView = view = Utils.findRequiredView(source, R.id.cancellation_txt_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CancellationActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.clickView.setOnClickListener(null);
        this.clickView = null;

        super.unbind();
    }
}
