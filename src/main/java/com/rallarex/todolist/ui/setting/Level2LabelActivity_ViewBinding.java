/*
 * Binds the views of Level2LabelActivity from its layout and sends taps on the add-label and
 * add-task buttons to the activity's onClick through debouncing listeners. The constructor fills
 * the activity's fields, and unbind clears those fields and both listeners, so unbind may run only
 * once per binding.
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

public class Level2LabelActivity_ViewBinding extends BaseActivity_ViewBinding {
  public Level2LabelActivity target;
  public View addLabelView;
  public View newTaskView;

  @UiThread
  public Level2LabelActivity_ViewBinding(Level2LabelActivity target, View source) {
    super(target, source);

    this.target = target;
    View view;
    // The add-label button is checked to be an ImageView but is kept only in this binding, so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.label_img_addlabel, "field 'mImgAddLabel' and method 'onClick'");
    Utils.castView(view, R.id.label_img_addlabel, "field 'mImgAddLabel'", ImageView.class);
    addLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_img_addtodo, "field 'ivNewTask' and method 'onClick'");
    target.ivNewTask = Utils.castView(view, R.id.label_img_addtodo, "field 'ivNewTask'", ImageView.class);
    newTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voiceInputView = Utils.findRequiredViewAsType(source, R.id.voice_input_view, "field 'voiceInputView'", VoiceInputView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.label_recycler, "field 'mRecycler'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.cl_empty, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    Level2LabelActivity target = this.target;
    // A second unbind throws instead of touching an activity that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewTask = null;
    target.voiceInputView = null;
    target.mRecycler = null;
    target.emptyView = null;

    // Both click listeners capture the activity, so they are removed from the views before the
    // references are dropped.
    addLabelView.setOnClickListener(null);
    addLabelView = null;
    newTaskView.setOnClickListener(null);
    newTaskView = null;


    super.unbind();
  }
}
