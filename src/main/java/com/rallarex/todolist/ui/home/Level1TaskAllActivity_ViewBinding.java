/*
 * Binds the views of Level1TaskAllActivity's layout to its fields and routes clicks on its three
 * add buttons to its onClick. The constructor looks up each required view by id and keeps the
 * clickable views so their listeners can be cleared later. unbind nulls the activity's fields and
 * detaches those listeners, and it can run only once.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

public class Level1TaskAllActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; it is set to null in unbind, which marks the bindings as cleared.
     */
    public Level1TaskAllActivity boundTarget;
    /**
     * Kept so unbind can remove this button's click listener.
     */
    public View finishedNewTaskView;

    @UiThread
    public Level1TaskAllActivity_ViewBinding(Level1TaskAllActivity target,View source) {
        super(target, source);
        boundTarget = target;
        // findRequiredViewAsType throws if the view is missing or of another type, and the
        // description string appears in that error.
        target.finishedTitle = Utils.findRequiredViewAsType(source, R.id.finished_title, "field 'finishedTitle'", HomeTitleLayout.class);
        target.finishedRecycler = Utils.findRequiredViewAsType(source, R.id.finished_recycler, "field 'finishedRecycler'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.finished_new_task_iv, "field 'finishedNewTaskIv' and method 'onClick'");
        target.finishedNewTaskIv = Utils.castView(view, R.id.finished_new_task_iv, "field 'finishedNewTaskIv'", ImageView.class);
        finishedNewTaskView = view;
        // Clicks pass through ButterKnife's debouncing listener before reaching the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.voiceInputView = Utils.findRequiredViewAsType(source, R.id.voice_input_view, "field 'voiceInputView'", VoiceInputView.class);
        Utils.findRequiredViewAsType(source, R.id.finished_bg_iv, "field 'finishedBgIv'", ImageView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.label_img_addlabel, "field 'mImgAddLabel' and method 'onClick'");
        target.mImgAddLabel = Utils.castView(view1, R.id.label_img_addlabel, "field 'mImgAddLabel'", ImageView.class);
        mImgAddLabelView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.label_img_addtodo, "field 'mImgAddTodo' and method 'onClick'");
        target.mImgAddTodo = Utils.castView(view2, R.id.label_img_addtodo, "field 'mImgAddTodo'", ImageView.class);
        mImgAddTodoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.emptyView = Utils.findRequiredView(source, R.id.cl_empty, "field 'emptyView'");
    }


    @Override
    public void unbind() {
        Level1TaskAllActivity target = boundTarget;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null){
            throw new  IllegalStateException("Bindings already cleared.");
        } else {
            boundTarget = null;
            target.finishedTitle = null;
            target.finishedRecycler = null;
            target.finishedNewTaskIv = null;
            target.voiceInputView = null;
            target.mImgAddLabel = null;
            target.mImgAddTodo = null;
            target.emptyView = null;
            // Listeners are detached so the views no longer reference the activity.
            finishedNewTaskView.setOnClickListener(null);
            finishedNewTaskView = null;
            mImgAddLabelView.setOnClickListener(null);
            mImgAddLabelView = null;
            mImgAddTodoView.setOnClickListener(null);
            mImgAddTodoView = null;
            super.unbind();
        }
    }
    /**
     * Like finishedNewTaskView, these hold the other two clickable views so unbind can clear their
     * listeners.
     */
    public View mImgAddLabelView;
    public View mImgAddTodoView;
}
