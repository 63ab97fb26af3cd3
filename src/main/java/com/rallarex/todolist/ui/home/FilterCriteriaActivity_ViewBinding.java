/*
 * Binds FilterCriteriaActivity's list and title bar to views in the inflated layout. Both lookups
 * are required, so a missing id makes the constructor throw. No click listeners are attached, so
 * unbind only nulls the two fields and the target, and it throws if the bindings were already
 * cleared.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.NewTitleLayout;

public class FilterCriteriaActivity_ViewBinding extends BaseActivity_ViewBinding {
    public FilterCriteriaActivity target;

    @UiThread
    public FilterCriteriaActivity_ViewBinding(FilterCriteriaActivity activity, View view) {
        super(activity, view);
        target = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        activity.newTitleLayout = Utils.findRequiredViewAsType(view, R.id.title_filter_criteria, "field 'newTitleLayout'", NewTitleLayout.class);
    }

    public void unbind() {
        FilterCriteriaActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        activity.recyclerView = null;
        activity.newTitleLayout = null;
        super.unbind();
    }
}
