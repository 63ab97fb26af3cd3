/*
 * Binds WholeLifeSaleActivity's title layout and recommendation text view, and puts a debouncing
 * listener on tv_action. The tv_action listener calls no activity method; it only null-checks the
 * captured target. unbind clears both fields and the listener, throws on a second call, then lets
 * the base class release its bindings.
 */
package com.rallarex.todolist.ui.shared;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.HomeTitleLayout;

import java.util.Objects;

public class WholeLifeSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WholeLifeSaleActivity target;

  public View view2131298963;

  @UiThread
  public WholeLifeSaleActivity_ViewBinding(WholeLifeSaleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleSale = Utils.findRequiredViewAsType(source, R.id.title_sale, "field 'titleSale'", HomeTitleLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    // tv_action has no field on the activity, so the view is kept here only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
    view2131298963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Objects.requireNonNull(target);
      }
    });
  }

  @Override
  public void unbind() {
    WholeLifeSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleSale = null;
    target.tvRecommend = null;

    view2131298963.setOnClickListener(null);
    view2131298963 = null;

    super.unbind();
  }
}
