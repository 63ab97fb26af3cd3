/*
 * Binds SelectLocationActivity's views into its public fields and routes clicks on the
 * current-location row, the clear button and the back button to onViewClicked. The three click
 * views are kept in fields so unbind can remove their listeners after clearing the activity's
 * references. Calling unbind twice throws IllegalStateException, because the target is nulled on
 * the first call.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SelectLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SelectLocationActivity target;
    public View locationContentView;
    public View clearButton;
    public View backButton;

    @UiThread
    public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
        target.tvCurLocation = Utils.findRequiredViewAsType(source, R.id.tv_cur_location, "field 'tvCurLocation'", TextView.class);
        View view;
        // tvCurLocationContent is both a bound field and a click source, so it is found once and
        // then cast, and the error description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_cur_location_content, "field 'tvCurLocationContent' and method 'onViewClicked'");
        target.tvCurLocationContent = Utils.castView(view, R.id.tv_cur_location_content, "field 'tvCurLocationContent'", TextView.class);
        locationContentView = view;
        // DebouncingOnClickListener lets quick repeated taps through to onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        target.locationRv = Utils.findRequiredViewAsType(source, R.id.location_rv, "field 'locationRv'", RecyclerView.class);
        // The clear and back buttons only need click handling, so only this binding keeps their
        // views, not the activity.
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        clearButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        SelectLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line1 = null;
        target.line2 = null;
        target.etLocation = null;
        target.tvCurLocation = null;
        target.tvCurLocationContent = null;
        target.tvHistory = null;
        target.locationRv = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold anonymous listeners that point at the activity.
        locationContentView.setOnClickListener(null);
        locationContentView = null;
        clearButton.setOnClickListener(null);
        clearButton = null;
        backButton.setOnClickListener(null);
        backButton = null;

        super.unbind();
    }
}
