/*
 * Binds PasswordActivity's views from its inflated layout and later releases the binding. The
 * constructor requires a view with id edt_pwd of type EditText.
 */
package com.rallarex.todolist.ui;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class PasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PasswordActivity target;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    super.unbind();
  }
}
