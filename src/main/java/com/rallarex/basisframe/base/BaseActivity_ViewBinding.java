/*
 * ButterKnife binding for BaseActivity. The constructor fills tvTitle and tvBack from the given
 * view tree and routes back clicks to onClickView, and unbind reverses both. Layouts without these
 * views leave the fields null.
 */
package com.rallarex.basisframe.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public View backView;

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = source.findViewById(R.id.tv_back);
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    // The listener is attached only when the layout has tv_back. backView is kept so unbind can
    // detach it.
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickView(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so the binding counts as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBack = null;

    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
