/*
 * Binds NewLabelActivity's views from a root view and wires its click handling. Each required view
 * is looked up by id, cast to its type and stored in the activity's public fields. The three
 * clickable views also get a debouncing listener that forwards to onViewClicked, and are kept here
 * so unbind can detach them before clearing every field.
 */
package com.rallarex.todolist.ui.home.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class NewLabelActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared".
     */
    public NewLabelActivity target;

    public View addLocationView;
    public View closeLocationView;
    public View mapView;

    @UiThread
    public NewLabelActivity_ViewBinding(final NewLabelActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titleLabel = Utils.findRequiredViewAsType(source, R.id.title_label, "field 'titleLabel'", HomeTitleLayout.class);
        target.etNewLabel = Utils.findRequiredViewAsType(source, R.id.et_new_label, "field 'etNewLabel'", EditText.class);
        target.ivNewLabel = Utils.findRequiredViewAsType(source, R.id.iv_new_label, "field 'ivNewLabel'", ImageView.class);
        // Lookup and cast are split so the same view can be stored in the activity and given a
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_add_location, "field 'tvAddLocation' and method 'onViewClicked'");
        target.tvAddLocation = Utils.castView(view, R.id.tv_add_location, "field 'tvAddLocation'", TextView.class);
        this.addLocationView = view;
        // Each listener captures target, and the shared onViewClicked tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLabelLocation = Utils.findRequiredViewAsType(source, R.id.tv_label_location, "field 'tvLabelLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right_close, "field 'ivRightClose' and method 'onViewClicked'");
        target.ivRightClose = Utils.castView(view, R.id.iv_right_close, "field 'ivRightClose'", ImageView.class);
        this.closeLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_label_map, "field 'ivLabelMap' and method 'onViewClicked'");
        target.ivLabelMap = Utils.castView(view, R.id.iv_label_map, "field 'ivLabelMap'", ImageView.class);
        this.mapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewLabelActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLabel = null;
        target.etNewLabel = null;
        target.ivNewLabel = null;
        target.tvAddLocation = null;
        target.tvLabelLocation = null;
        target.ivRightClose = null;
        target.ivLabelMap = null;

        // Removing the listeners drops the views' references to the anonymous classes that hold
        // the activity.
        this.addLocationView.setOnClickListener(null);
        this.addLocationView = null;
        this.closeLocationView.setOnClickListener(null);
        this.closeLocationView = null;
        this.mapView.setOnClickListener(null);
        this.mapView = null;

        // The base binding is released only after this class's own fields are cleared.
        super.unbind();
    }
}
