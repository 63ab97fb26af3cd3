/*
 * Binding for NextRepeatActivity. After the base binding runs, the constructor resolves the two
 * option text views and stores them both in the activity's fields and in this object. Debounced
 * clicks on both views go to the single target.onClick, which tells them apart by view id. unbind
 * may run once and undoes each of these steps.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class NextRepeatActivity_ViewBinding extends BaseActivity_ViewBinding {
    public NextRepeatActivity target;
    public View viewTxtBelong;
    /**
     * Both views are kept here only so unbind can remove their listeners.
     */
    public View viewTxtFinish;

    @UiThread
    public NextRepeatActivity_ViewBinding(final NextRepeatActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws when txt_next_belong is absent from source; the message text names the field and
        // handler it was meant for.
        view = Utils.findRequiredView(source, R.id.txt_next_belong, "field 'mTxtBelong' and method 'onClick'");
        target.mTxtBelong = Utils.castView(view, R.id.txt_next_belong, "field 'mTxtBelong'", TextView.class);
        viewTxtBelong = view;
        // Butter Knife's debouncing listener drops further clicks until the main thread runs its
        // re-enable post, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_next_finish, "field 'mTxtFinish' and method 'onClick'");
        target.mTxtFinish = Utils.castView(view, R.id.txt_next_finish, "field 'mTxtFinish'", TextView.class);
        viewTxtFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        NextRepeatActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTxtBelong = null;
        target.mTxtFinish = null;

        // Removing the anonymous listeners drops their reference to the activity.
        viewTxtBelong.setOnClickListener(null);
        viewTxtBelong = null;
        viewTxtFinish.setOnClickListener(null);
        viewTxtFinish = null;

        super.unbind();
    }
}
