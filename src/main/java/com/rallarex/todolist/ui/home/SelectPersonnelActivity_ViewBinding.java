/*
 * Binds the title bar and the personnel RecyclerView into SelectPersonnelActivity's fields,
 * failing if either is missing from the layout, and nulls both on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

public class SelectPersonnelActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SelectPersonnelActivity target;

    @UiThread
    public SelectPersonnelActivity_ViewBinding(SelectPersonnelActivity target, View source) {
        super(target, source);

        this.target = target;

        target.titlePersonnel = Utils.findRequiredViewAsType(source, R.id.titlePersonnel, "field 'titlePersonnel'", HomeTitleLayout.class);
        target.rvPersonnel = Utils.findRequiredViewAsType(source, R.id.rvPersonnel, "field 'rvPersonnel'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectPersonnelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeat unbind hits the check above.
        this.target = null;

        target.titlePersonnel = null;
        target.rvPersonnel = null;

        super.unbind();
    }
}
