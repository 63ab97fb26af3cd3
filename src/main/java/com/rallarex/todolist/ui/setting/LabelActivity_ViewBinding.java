/*
 * ButterKnife binding for LabelActivity: it finds the required views, assigns the activity's
 * fields, and routes clicks on both add buttons to onClick. The add-label button has no activity
 * field; its view is kept in addLabelView only so that unbind can remove its listener. unbind
 * clears the four fields and both listeners, and throws IllegalStateException if called a second
 * time.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.VoiceInputView;

public class LabelActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LabelActivity target;

  /**
   * Kept only so that unbind can detach the click listener. newTaskView serves the same purpose
   * for the add-task button.
   */
  public View addLabelView;

  public View newTaskView;

  @UiThread
  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_label_ivAdd, "field 'mImgAddLabel' and method 'onClick'");
    // The cast result is not stored anywhere. It only makes binding fail early if the view is not
    // an ImageView.
    ImageView addLabel = Utils.castView(view, R.id.activity_label_ivAdd, "field 'mImgAddLabel'", ImageView.class);
    addLabelView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // passing them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_label_ivAddTask, "field 'ivNewTask' and method 'onClick'");
    target.ivNewTask = Utils.castView(view, R.id.activity_label_ivAddTask, "field 'ivNewTask'", ImageView.class);
    newTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.activity_label_rvLabel, "field 'mRecycler'", RecyclerView.class);
    target.voiceInputView = Utils.findRequiredViewAsType(source, R.id.voice_input_view, "field 'voiceInputView'", VoiceInputView.class);
    // Bound as a plain View, because the activity only looks up children inside it.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    LabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewTask = null;
    target.mRecycler = null;
    target.voiceInputView = null;
    target.emptyView = null;

    // Listeners are removed before the view references are dropped, because afterwards the views
    // can no longer be reached.
    addLabelView.setOnClickListener(null);
    addLabelView = null;
    newTaskView.setOnClickListener(null);
    newTaskView = null;

    super.unbind();
  }
}
