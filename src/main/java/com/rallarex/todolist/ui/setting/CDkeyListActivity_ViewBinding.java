/*
 * Butter Knife binding for CDkeyListActivity. The constructor looks up the mycdkey_recycler view
 * and stores it in mRecycler, and unbind clears that field before running the base binding's
 * unbind.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class CDkeyListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CDkeyListActivity target;

    @UiThread
    public CDkeyListActivity_ViewBinding(CDkeyListActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(view, R.id.mycdkey_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CDkeyListActivity target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecycler = null;
        super.unbind();
    }
}
