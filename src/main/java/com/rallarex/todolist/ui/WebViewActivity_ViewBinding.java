/*
 * Looks up WebViewActivity's web view and progress bar by id on construction and writes them into
 * its fields. Unbind nulls those fields again. Both views are required, so construction fails if
 * the layout lacks either id or has a different view type there.
 */
package com.rallarex.todolist.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.CustomWebView;
import com.rallarex.todolist.widget.WebProgress;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCWV = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mCWV'", CustomWebView.class);
    target.mProgerssBar = Utils.findRequiredViewAsType(source, R.id.webProgerssBar, "field 'mProgerssBar'", WebProgress.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is
    // reset. A repeated unbind throws instead.
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mCWV = null;
    target.mProgerssBar = null;

    super.unbind();
  }
}
