/*
 * Wires a CreateNewFilterActivity to its inflated layout: the constructor finds the title bar, the
 * current-rule text, the filter-name field and the list, stores them in the activity's fields, and
 * sends clicks on three views to the activity's single onClick. The three clickable views are kept
 * in this object so that unbind can detach their listeners. unbind can succeed only once after
 * construction, because a second call finds target null and throws.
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
import com.rallarex.todolist.widget.NewTitleLayout;

public class CreateNewFilterActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CreateNewFilterActivity target;
    /**
     * Kept only so unbind can clear its listener; tvCurrentRule is both a bound field and a click
     * source.
     */
    public View currentRuleView;
    public View firstClickView;
    public View secondClickView;

    @UiThread
    public CreateNewFilterActivity_ViewBinding(CreateNewFilterActivity activity, View view) {
        super(activity, view);
        target = activity;
        activity.newTitleLayout = Utils.findRequiredViewAsType(view, R.id.title_create_new_filter, "field 'newTitleLayout'", NewTitleLayout.class);
        // findRequiredView throws if the id is absent from the layout, so a missing view fails
        // here instead of leaving a null field for later code.
        View view_2131298994 = Utils.findRequiredView(view, R.id.tv_current_rule, "field 'tvCurrentRule' and method 'onClick'");
        activity.tvCurrentRule = Utils.castView(view_2131298994, R.id.tv_current_rule, "field 'tvCurrentRule'", TextView.class);
        currentRuleView = view_2131298994;
        // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on
        // the main thread, so rapid taps call onClick once.
        view_2131298994.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.etEnterFilterName = Utils.findRequiredViewAsType(view, R.id.et_enter_filter_name, "field 'etEnterFilterName'", EditText.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // This view has no activity field; it is looked up only to attach the listener, and
        // onClick tells it apart by view id.
        View view_2131297698 = Utils.findRequiredView(view, R.id.iv_show_all_filter_rule, "method 'onClick'");
        firstClickView = view_2131297698;
        view_2131297698.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        View view_2131298947 = Utils.findRequiredView(view, R.id.tv_add_filter_criteria, "method 'onClick'");
        secondClickView = view_2131298947;
        view_2131298947.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    public void unbind() {
        CreateNewFilterActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so a repeated unbind hits the check above instead of nulling
        // everything again.
        target = null;
        activity.newTitleLayout = null;
        activity.tvCurrentRule = null;
        activity.etEnterFilterName = null;
        activity.recyclerView = null;
        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity after unbinding.
        currentRuleView.setOnClickListener(null);
        currentRuleView = null;
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        super.unbind();
    }
}
