/*
 * Binds a PlannedActivity to its layout. The constructor looks up each required view under the
 * source view and stores it in the activity's fields. It also routes clicks on the new-task image
 * to the activity's onViewClicked through a debouncing listener. unbind reverses this by clearing
 * the fields and the listener; a second unbind finds the target already cleared and throws.
 */
package com.rallarex.todolist.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

public class PlannedActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PlannedActivity target;

  /**
   * Keeps the new-task view so unbind can still detach its click listener after the activity's
   * field has been nulled.
   */
  public View view2131298051;

  @UiThread
  public PlannedActivity_ViewBinding(final PlannedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.plannedTitle = Utils.findRequiredViewAsType(source, R.id.planned_title, "field 'plannedTitle'", HomeTitleLayout.class);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every view named here.
    view = Utils.findRequiredView(source, R.id.new_task_iv, "field 'newTaskIv' and method 'onViewClicked'");
    target.newTaskIv = Utils.castView(view, R.id.new_task_iv, "field 'newTaskIv'", ImageView.class);
    view2131298051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voiceInputView = Utils.findRequiredViewAsType(source, R.id.voice_input_view, "field 'voiceInputView'", VoiceInputView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbPlanedPast = Utils.findRequiredViewAsType(source, R.id.rb_planed_past, "field 'rbPlanedPast'", RadioButton.class);
    target.rbPlaned = Utils.findRequiredViewAsType(source, R.id.rb_planed, "field 'rbPlaned'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PlannedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plannedTitle = null;
    target.newTaskIv = null;
    target.voiceInputView = null;
    target.radioGroup = null;
    target.rbPlanedPast = null;
    target.rbPlaned = null;

    view2131298051.setOnClickListener(null);
    view2131298051 = null;

    super.unbind();
  }
}
