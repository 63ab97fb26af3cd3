/*
 * Binds the views of QuickCleaningActivity1 in Butter Knife style: the constructor finds each
 * required view by id in the source view and stores it in the matching activity field, then routes
 * clicks on iv_more to the activity's onClick through a debouncing listener. unbind nulls those
 * fields, detaches the listener and then lets the base binding clean up. The binding can be
 * unbound only once; a second call throws.
 */
package com.rallarex.todolist.ui.quick;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.banner.IndicatorView;

public class QuickCleaningActivity1_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind; unbind also uses it to spot a repeat call.
     */
    public QuickCleaningActivity1 target;
    /**
     * Kept so unbind can detach its click listener.
     */
    public View clickView;

    @UiThread
    public QuickCleaningActivity1_ViewBinding(QuickCleaningActivity1 target, View source) {
        // The base binding fills the base activity's views before this class fills its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type; the
        // quoted text names the field in that error.
        target.quickCleanTitle = Utils.findRequiredViewAsType(source, R.id.quick_clean_title, "field 'quickCleanTitle'", HomeTitleLayout.class);
        target.quickTaskPager = Utils.findRequiredViewAsType(source, R.id.quick_task_pager, "field 'quickTaskPager'", ViewPager2.class);
        target.quickActionTips = Utils.findRequiredViewAsType(source, R.id.quick_action_tips, "field 'quickActionTips'", TextView.class);
        target.actionPager = Utils.findRequiredViewAsType(source, R.id.vp_action, "field 'actionPager'", ViewPager2.class);
        target.actionIndicator = Utils.findRequiredViewAsType(source, R.id.action_indicator, "field 'actionIndicator'", IndicatorView.class);
        target.quickMoveTips = Utils.findRequiredViewAsType(source, R.id.quick_move_tips, "field 'quickMoveTips'", TextView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'mRadioGroup'", RadioGroup.class);
        target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'rbPerson'", RadioButton.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rbCompany'", RadioButton.class);
        target.rbShared = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rbShared'", RadioButton.class);
        target.quickRecycler = Utils.findRequiredViewAsType(source, R.id.quick_recycler, "field 'quickRecycler'", RecyclerView.class);
        target.quickCleanLayout = Utils.findRequiredViewAsType(source, R.id.quick_clean_layout, "field 'quickCleanLayout'", ConstraintLayout.class);
        clickView = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
        // The debouncing listener ignores a burst of rapid repeat taps, so onClick runs once per
        // burst.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        // Local copy so the fields can still be cleared after the member is nulled.
        QuickCleaningActivity1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind hits the exception above.
        this.target = null;

        target.quickCleanTitle = null;
        target.quickTaskPager = null;
        target.quickActionTips = null;
        target.actionPager = null;
        target.actionIndicator = null;
        target.quickMoveTips = null;
        target.mRadioGroup = null;
        target.rbPerson = null;
        target.rbCompany = null;
        target.rbShared = null;
        target.quickRecycler = null;
        target.quickCleanLayout = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        clickView.setOnClickListener(null);
        clickView = null;
        // Base cleanup runs last, after this class's own fields are cleared.
        super.unbind();

    }
}
