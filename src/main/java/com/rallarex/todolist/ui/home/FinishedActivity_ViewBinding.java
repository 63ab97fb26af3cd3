/*
 * Binds FinishedActivity's views in Butterknife style. The constructor looks up each required view
 * in source, assigns it to the matching field and routes clicks on the new-task image to
 * onViewClicked through a debouncing listener. unbind clears those fields and detaches the
 * listener, and can run only once.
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

public class FinishedActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FinishedActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  public View newTaskView;

  @UiThread
  public FinishedActivity_ViewBinding(FinishedActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.finishedTitle = Utils.findRequiredViewAsType(source, R.id.finished_title, "field 'finishedTitle'", HomeTitleLayout.class);
    target.finishedRecycler = Utils.findRequiredViewAsType(source, R.id.finished_recycler, "field 'finishedRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finished_new_task_iv, "field 'finishedNewTaskIv' and method 'onViewClicked'");
    target.finishedNewTaskIv = Utils.castView(view, R.id.finished_new_task_iv, "field 'finishedNewTaskIv'", ImageView.class);
    newTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.voiceInputView = Utils.findRequiredViewAsType(source, R.id.voice_input_view, "field 'voiceInputView'", VoiceInputView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.cl_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    FinishedActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishedTitle = null;
    target.finishedRecycler = null;
    target.finishedNewTaskIv = null;
    target.voiceInputView = null;
    target.emptyView = null;

    newTaskView.setOnClickListener(null);
    newTaskView = null;

    super.unbind();
  }
}
