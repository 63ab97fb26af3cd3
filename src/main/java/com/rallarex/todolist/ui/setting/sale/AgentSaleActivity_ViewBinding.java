/*
 * Connects AgentSaleActivity to its layout. The constructor looks up four required views into the
 * activity's fields and hooks two clickable views to its onClick. unbind releases all of them and
 * may run only once.
 */
package com.rallarex.todolist.ui.setting.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class AgentSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, where null marks the bindings as cleared.
   */
  public AgentSaleActivity target;

  public View viewSellTime;

  public View viewSubmit;

  @UiThread
  public AgentSaleActivity_ViewBinding(final AgentSaleActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type, and the quoted
    // text names the field in that failure.
    target.mRecyclerGift = Utils.findRequiredViewAsType(source, R.id.recycler_gift, "field 'mRecyclerGift'", RecyclerView.class);
    target.mRecyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'mRecyclerProduct'", RecyclerView.class);
    target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'mEdtNumber'", EditText.class);
    target.mTxtSellTime = Utils.findRequiredViewAsType(source, R.id.txt_sellTime, "field 'mTxtSellTime'", TextView.class);
    viewSellTime = Utils.findRequiredView(source, R.id.layout_sellTime, "method 'onClick'");
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to onClick.
    viewSellTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewSubmit = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSaleActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerGift = null;
    target.mRecyclerProduct = null;
    target.mEdtNumber = null;
    target.mTxtSellTime = null;

    // The listeners are removed before the view references are dropped, so the views stop holding
    // the activity; super.unbind runs last to clear the base bindings.
    viewSellTime.setOnClickListener(null);
    viewSellTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
