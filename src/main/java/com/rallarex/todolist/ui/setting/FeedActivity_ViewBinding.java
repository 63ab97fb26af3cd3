/*
 * Binds FeedActivity's web view and its back and close buttons from source, forwarding both clicks
 * to target.onClick through debouncing listeners. unbind clears the web view field, detaches both
 * listeners and throws if it is called a second time.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class FeedActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FeedActivity target;

  public View view4;

  public View view5;

  @UiThread
  public FeedActivity_ViewBinding(final FeedActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if custom_webView is missing from the layout or is not a WebView.
    target.customWebView = Utils.findRequiredViewAsType(source, R.id.custom_webView, "field 'customWebView'", WebView.class);
    view4 = Utils.findRequiredView(source, R.id.mBtnBack, "method 'onClick'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view5 = Utils.findRequiredView(source, R.id.mBtnClose, "method 'onClick'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customWebView = null;

    // Both listeners are detached so the buttons no longer call into the activity after unbind.
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;

    super.unbind();
  }
}
