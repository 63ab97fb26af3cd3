/*
 * Binds QuickSendActivity's product list, month, product and validity labels and quantity field.
 * It routes the validity, month and submit buttons into onClick, and unbind clears every field and
 * listener it set.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class QuickSendActivity_ViewBinding extends BaseActivity_ViewBinding {
  public QuickSendActivity target;

  public View viewValidTime;

  public View viewMonth;

  public View viewSubmit;

  @UiThread
  public QuickSendActivity_ViewBinding(final QuickSendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // All five fields are required lookups, so a missing id or wrong view type throws while
    // binding.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mTxtSellTime = Utils.findRequiredViewAsType(source, R.id.txt_sell_time, "field 'mTxtSellTime'", TextView.class);
    target.mTxtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'mTxtMonth'", TextView.class);
    target.mTxtSelectProduct = Utils.findRequiredViewAsType(source, R.id.txt_select_product, "field 'mTxtSelectProduct'", TextView.class);
    target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'mEdtNumber'", EditText.class);
    // Each clickable view is saved so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_valid_time, "method 'onClick'");
    viewValidTime = view;
    // Debounced listeners ignore a click that follows another too closely, which keeps a double
    // tap on submit from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_month, "method 'onClick'");
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickSendActivity target = this.target;
    // Calling unbind twice throws. Target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity stops holding the old layout's views.
    target.mRecycler = null;
    target.mTxtSellTime = null;
    target.mTxtMonth = null;
    target.mTxtSelectProduct = null;
    target.mEdtNumber = null;

    // Listeners are removed before the fields are nulled, since they capture the activity.
    viewValidTime.setOnClickListener(null);
    viewValidTime = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
