/*
 * Binds FeedbackActivity's mLinearBitmap layout and its share button from source, routing share
 * clicks to target.onClick through a debouncing listener. unbind reverses both and throws if the
 * binding was already cleared.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FeedbackActivity target;

  public View view2;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails here if mLinearBitmap is missing or is not a LinearLayout, so the field is set
    // whenever the share click can run.
    target.mLinearBitmap = Utils.findRequiredViewAsType(source, R.id.mLinearBitmap, "field 'mLinearBitmap'", LinearLayout.class);
    view2 = Utils.findRequiredView(source, R.id.mShare, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // The null check on target makes unbind one-shot; the base binding is unbound only after this
    // class's field and listener are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearBitmap = null;

    view2.setOnClickListener(null);
    view2 = null;

    super.unbind();
  }
}
