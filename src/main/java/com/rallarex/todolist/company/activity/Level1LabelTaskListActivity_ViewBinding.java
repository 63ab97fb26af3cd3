/*
 * Binds the activity's layout views to its fields and routes clicks on the three add buttons to
 * the activity's onClick through debouncing listeners. The constructor must run on the UI thread;
 * unbind reverses it by nulling the fields and removing the listeners, and may be called only
 * once.
 */
package com.rallarex.todolist.company.activity;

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

public class Level1LabelTaskListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    public Level1LabelTaskListActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    public View finishedNewTaskIvView;
    public View imgAddLabelView;
    public View imgAddTodoView;

    @UiThread
    public Level1LabelTaskListActivity_ViewBinding(Level1LabelTaskListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the view is missing or of another type, naming the
        // field in the message.
        target.finishedTitle = Utils.findRequiredViewAsType(source, R.id.finished_title, "field 'finishedTitle'", HomeTitleLayout.class);
        target.finishedRecycler = Utils.findRequiredViewAsType(source, R.id.finished_recycler, "field 'finishedRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.finished_new_task_iv, "field 'finishedNewTaskIv' and method 'onClick'");
        target.finishedNewTaskIv = Utils.castView(view, R.id.finished_new_task_iv, "field 'finishedNewTaskIv'", ImageView.class);
        finishedNewTaskIvView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.voiceInputView = Utils.findRequiredViewAsType(source, R.id.voice_Input_view, "field 'voiceInputView'", VoiceInputView.class);
        // the view is required to exist but is not kept
        Utils.findRequiredViewAsType(source, R.id.finished_bg_iv, "field 'finishedBgIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_add_lable, "field 'mImgAddLabel' and method 'onClick'");
        target.mImgAddLabel = Utils.castView(view, R.id.img_add_lable, "field 'mImgAddLabel'", ImageView.class);
        imgAddLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add_todo, "field 'mImgAddTodo' and method 'onClick'");
        target.mImgAddTodo = Utils.castView(view, R.id.img_add_todo, "field 'mImgAddTodo'", ImageView.class);
        imgAddTodoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        Level1LabelTaskListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.finishedTitle = null;
        target.finishedRecycler = null;
        target.finishedNewTaskIv = null;
        target.voiceInputView = null;
        target.mImgAddLabel = null;
        target.mImgAddTodo = null;
        target.emptyView = null;

        // Clearing the listeners stops the views from keeping the activity reachable after unbind.
        finishedNewTaskIvView.setOnClickListener(null);
        finishedNewTaskIvView = null;
        imgAddLabelView.setOnClickListener(null);
        imgAddLabelView = null;
        imgAddTodoView.setOnClickListener(null);
        imgAddTodoView = null;

        super.unbind();
    }
}
