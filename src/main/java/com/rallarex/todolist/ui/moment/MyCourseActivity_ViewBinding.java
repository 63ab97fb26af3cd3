/*
 * Attaches MyCourseActivity's two annotated views from a root view and releases them on unbind.
 * The constructor runs the base binding first, then finds each view by id, failing with a message
 * that names the field if the view is missing or has the wrong type.
 */
package com.rallarex.todolist.ui.moment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class MyCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MyCourseActivity target;

    @UiThread
    public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mImgShadowTop = Utils.findRequiredViewAsType(source, R.id.mImgShadowTop, "field 'mImgShadowTop'", ImageView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCourseActivity target = this.target;
        if (target == null) {
            // target is set to null on the first unbind, so a second call is rejected here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgShadowTop = null;
        target.mRecycler = null;

        super.unbind();
    }
}
