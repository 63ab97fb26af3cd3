/*
 * Finds the WebView and progress bar for SendH5Activity and assigns them to its fields. unbind()
 * clears those fields and fails if it is called a second time.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.CustomWebView;
import com.rallarex.todolist.widget.WebProgress;

/**
 * 赠送页面
 */
public class SendH5Activity_ViewBinding extends BaseActivity_ViewBinding {
  public SendH5Activity target;

  @UiThread
  public SendH5Activity_ViewBinding(SendH5Activity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing from the layout or has the wrong view type.
    target.mCWV = Utils.findRequiredViewAsType(source, R.id.m_cwv, "field 'mCWV'", CustomWebView.class);
    target.mProgerssBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgerssBar'", WebProgress.class);
  }

  @Override
  public void unbind() {
    SendH5Activity target = this.target;
    // A null target means unbind already ran, so this second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCWV = null;
    target.mProgerssBar = null;

    super.unbind();
  }
}
