/*
 * Wires PhoneNoticeActivity to its layout by looking up the count label and the buy and history
 * buttons. Both button clicks are routed into onClick, and unbind undoes all of this.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class PhoneNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public PhoneNoticeActivity target;

  public View viewBuy;

  public View viewHistory;

  @UiThread
  public PhoneNoticeActivity_ViewBinding(final PhoneNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, so a layout change fails at
    // bind time.
    target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'mTxtCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    viewBuy = view;
    // Debounced listeners drop a click that arrives right after another one, so a fast double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history, "method 'onClick'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneNoticeActivity target = this.target;
    // A second unbind throws. Clearing target right after the check is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCount = null;

    // Listeners are detached before the references are dropped, so the buttons no longer hold the
    // activity through their callbacks.
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;

    super.unbind();
  }
}
