/*
 * Binds FilterActivity's title text and list to the layout and forwards taps on the add-filter
 * icon to its onClick through a debouncing listener. clickView is kept only so unbind can remove
 * that listener. unbind nulls the activity's fields and throws if the bindings were already
 * cleared.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class FilterActivity_ViewBinding extends BaseActivity_ViewBinding {
    public FilterActivity target;
    public View clickView;

    @UiThread
    public FilterActivity_ViewBinding(FilterActivity activity, View view) {
        super(activity, view);
        target = activity;
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.toplayout_txt_title, "field 'tvTitle'", TextView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The description string is the text findRequiredView reports in its error if the id is
        // missing.
        View view_2131297603 = Utils.findRequiredView(view, R.id.iv_add_filter, "method 'onClick'");
        clickView = view_2131297603;
        view_2131297603.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    public void unbind() {
        FilterActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail on the check above.
        target = null;
        activity.tvTitle = null;
        activity.recyclerView = null;
        clickView.setOnClickListener(null);
        clickView = null;
        super.unbind();
    }
}
