/*
 * Binds SharedPermissionsActivity. The two check-mark images go into its fields, and the view
 * option, view label, edit option and edit label each get a debounced listener that passes the
 * clicked view to onClick, which tells them apart by id. unbind clears the fields and removes all
 * four listeners, and it throws if run twice.
 */
package com.rallarex.todolist.ui.shared;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SharedPermissionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SharedPermissionsActivity target;

  /**
   * These views are kept only so unbind can detach their listeners; none of the four has a field
   * in the activity.
   */
  public View viewLookOption;

  public View viewLookLabel;

  public View viewEditOption;

  public View viewEditLabel;

  @UiThread
  public SharedPermissionsActivity_ViewBinding(final SharedPermissionsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mImgLookSelected = Utils.findRequiredViewAsType(source, R.id.mImgLookSelected, "field 'mImgLookSelected'", ImageView.class);
    target.mImgEeitSelected = Utils.findRequiredViewAsType(source, R.id.mImgEeitSelected, "field 'mImgEeitSelected'", ImageView.class);
    // An option and its label share the same handler, so either one counts as a tap on that
    // choice.
    view = Utils.findRequiredView(source, R.id.lookOption, "method 'onClick'");
    viewLookOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookLabel, "method 'onClick'");
    viewLookLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editOption, "method 'onClick'");
    viewEditOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editLabel, "method 'onClick'");
    viewEditLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharedPermissionsActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLookSelected = null;
    target.mImgEeitSelected = null;

    // Removing the listeners stops the views from calling back into the finished activity.
    viewLookOption.setOnClickListener(null);
    viewLookOption = null;
    viewLookLabel.setOnClickListener(null);
    viewLookLabel = null;
    viewEditOption.setOnClickListener(null);
    viewEditOption = null;
    viewEditLabel.setOnClickListener(null);
    viewEditLabel = null;

    super.unbind();
  }
}
