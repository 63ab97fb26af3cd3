/*
 * Finds the required rvDrag RecyclerView in the inflated layout and assigns it to HomeDragDemoAct.
 * unbind clears that field and the base binding once; a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.rallarex.todolist.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class HomeDragDemoAct_ViewBinding extends BaseActivity_ViewBinding {
    public HomeDragDemoAct target;

    @UiThread
    public HomeDragDemoAct_ViewBinding(HomeDragDemoAct target, View source) {
        super(target, source);
        this.target = target;
        target.rvDrag = Utils.findRequiredViewAsType(source, R.id.rvDrag, "field 'rvDrag'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeDragDemoAct target = this.target;
        if (target != null) {
            this.target = null;
            target.rvDrag = null;
            // The field is cleared before the base binding is released.
            super.unbind();
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
