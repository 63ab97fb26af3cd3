/*
 * Butter Knife binding for AnniversaryActivity. The constructor looks up every bound view in
 * source, assigns it to the activity's field, and wires the back and booking views to onClick
 * through debouncing listeners. unbind reverses this by nulling each field and removing both
 * listeners. It may run once per binding; a second call throws IllegalStateException.
 */
package com.rallarex.todolist.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class AnniversaryActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AnniversaryActivity target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    public View viewTxtAppointmen;

    public View viewBack;

    @UiThread
    public AnniversaryActivity_ViewBinding(final AnniversaryActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rl_anniversary, "field 'mRecycler'", RecyclerView.class);
        // The booking view is both a field and a click target, so it is found once, then cast and
        // wired.
        view = Utils.findRequiredView(source, R.id.txt_appointmen, "field 'mTxtAppointmen' and method 'onClick'");
        target.mTxtAppointmen = Utils.castView(view, R.id.txt_appointmen, "field 'mTxtAppointmen'", TextView.class);
        viewTxtAppointmen = view;
        // Butter Knife's debouncing listener ignores a second click that arrives right after the
        // first, so a double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTxtAppointmenNum = Utils.findRequiredViewAsType(source, R.id.txt_appointmen_num, "field 'mTxtAppointmenNum'", TextView.class);
        target.mTxtAppointmenDay = Utils.findRequiredViewAsType(source, R.id.txt_appointmen_day, "field 'mTxtAppointmenDay'", TextView.class);
        target.mTxtAppointmenHour = Utils.findRequiredViewAsType(source, R.id.txt_appointmen_hour, "field 'mTxtAppointmenHour'", TextView.class);
        target.mTxtAppointmenMinute = Utils.findRequiredViewAsType(source, R.id.txt_appointmen_minute, "field 'mTxtAppointmenMinute'", TextView.class);
        target.mTxtAppointmenSecond = Utils.findRequiredViewAsType(source, R.id.txt_appointmen_second, "field 'mTxtAppointmenSecond'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AnniversaryActivity target = this.target;
        // Guards against a second unbind after target was set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mTxtAppointmen = null;
        target.mTxtAppointmenNum = null;
        target.mTxtAppointmenDay = null;
        target.mTxtAppointmenHour = null;
        target.mTxtAppointmenMinute = null;
        target.mTxtAppointmenSecond = null;

        viewTxtAppointmen.setOnClickListener(null);
        viewTxtAppointmen = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        // The base binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
