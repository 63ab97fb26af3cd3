/*
 * Binding for MyCDkeyActivity. The constructor lets the base binding run first, then resolves two
 * views from source and fills the activity's fields. Debounced clicks on the text view go to
 * target.onClick. unbind may run only once; it clears the fields, the listener and the target
 * before handing off to the base unbind.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

/**
 * Wires mycdkey_txt_cdkeyed and mycdkey_recycler into MyCDkeyActivity, and detaches them again on
 * unbind.
 */
public class MyCDkeyActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MyCDkeyActivity target;
    /**
     * Kept only so unbind can detach the click listener; the matching field on the activity is
     * cleared separately.
     */
    public View viewTxtCdkeyed;

    @UiThread
    public MyCDkeyActivity_ViewBinding(final MyCDkeyActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the string only names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.mycdkey_txt_cdkeyed, "field 'mTxtCdkeyed' and method 'onClick'");
        target.mTxtCdkeyed = Utils.castView(view, R.id.mycdkey_txt_cdkeyed, "field 'mTxtCdkeyed'", TextView.class);
        viewTxtCdkeyed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mycdkey_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCDkeyActivity target = this.target;
        // target is cleared first, so a second unbind call fails here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTxtCdkeyed = null;
        target.mRecycler = null;

        viewTxtCdkeyed.setOnClickListener(null);
        viewTxtCdkeyed = null;

        super.unbind();
    }
}
