/*
 * Binds the quick-cleaning screen's views into its activity. The constructor lets the base binding
 * run first, then finds five views by id in the source view, casts each one to its field type and
 * assigns it. unbind reverses this by nulling the same fields before the base unbind runs.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

/**
 * @ClassName QuickCleaningActivity_ViewBinding
 */
public class QuickCleaningActivity_ViewBinding extends BaseActivity_ViewBinding {
    public QuickCleaningActivity target;

    @UiThread
    public QuickCleaningActivity_ViewBinding(QuickCleaningActivity target, View source) {
        super(target, source);

        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is missing or the view has another type,
        // and the quoted text names the field in that error.
        target.quickCleanTitle = Utils.findRequiredViewAsType(source, R.id.quick_clean_title, "field 'quickCleanTitle'", HomeTitleLayout.class);
        target.quickMoveTips = Utils.findRequiredViewAsType(source, R.id.quick_move_tips, "field 'quickMoveTips'", TextView.class);
        target.quickTaskPager = Utils.findRequiredViewAsType(source, R.id.quick_task_pager, "field 'quickTaskPager'", ViewPager2.class);
        target.quickRecycler = Utils.findRequiredViewAsType(source, R.id.quick_recycler, "field 'quickRecycler'", RecyclerView.class);
        target.quickCleanLayout = Utils.findRequiredViewAsType(source, R.id.quick_clean_layout, "field 'quickCleanLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        QuickCleaningActivity target = this.target;
        // unbind may run only once per binding; a second call finds target already null and throws
        // instead of touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The five fields are nulled in the same order they were bound, and super.unbind runs
        // last.
        target.quickCleanTitle = null;
        target.quickMoveTips = null;
        target.quickTaskPager = null;
        target.quickRecycler = null;
        target.quickCleanLayout = null;

        super.unbind();
    }
}
