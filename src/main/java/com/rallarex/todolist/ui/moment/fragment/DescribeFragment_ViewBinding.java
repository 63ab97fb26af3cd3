/*
 * Looks up the required mWebPlayContent WebView into DescribeFragment on construction. unbind
 * clears the reference and throws IllegalStateException if it is called a second time.
 */
package com.rallarex.todolist.ui.moment.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarex.todolist.R;

public class DescribeFragment_ViewBinding implements Unbinder {
  public DescribeFragment target;

  @UiThread
  public DescribeFragment_ViewBinding(DescribeFragment target, View source) {
    this.target = target;

    target.mWebPlayContent = Utils.findRequiredViewAsType(source, R.id.mWebPlayContent, "field 'mWebPlayContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebPlayContent = null;
  }
}
