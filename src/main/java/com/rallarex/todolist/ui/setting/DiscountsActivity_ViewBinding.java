/*
 * Connects DiscountsActivity to its inflated layout. The constructor finds each annotated view in
 * source by id, checks its type and assigns it to the activity field, then attaches a click
 * listener to six buttons that forwards to target.onClick. unbind reverses this by clearing the
 * activity fields and detaching the listeners, and it may run only once. BaseActivity_ViewBinding
 * receives the same target and source first, and its unbind runs only after this class has cleared
 * its own state.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class DiscountsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; null after unbind, which marks the binding as cleared.
   */
  public DiscountsActivity target;

  /**
   * view13 to view18 keep the six clickable buttons so unbind can remove their listeners.
   */
  public View view13;

  public View view14;

  public View view15;

  public View view16;

  public View view17;

  public View view18;

  @UiThread
  public DiscountsActivity_ViewBinding(final DiscountsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the message names the field. A layout change that drops or retypes one of
    // these views therefore fails here, at bind time, rather than later.
    target.mNestedScroll = Utils.findRequiredViewAsType(source, R.id.mNestedScroll, "field 'mNestedScroll'", NestedScrollView.class);
    target.mGroupTitleGroup = Utils.findRequiredViewAsType(source, R.id.mGroupTitleGroup, "field 'mGroupTitleGroup'", ConstraintLayout.class);
    target.mTxtLable1Price = Utils.findRequiredViewAsType(source, R.id.mTxtLable1Price, "field 'mTxtLable1Price'", TextView.class);
    target.mTxtLable1Item1 = Utils.findRequiredViewAsType(source, R.id.mTxtLable1Item1, "field 'mTxtLable1Item1'", TextView.class);
    target.mTxtLable1Item2 = Utils.findRequiredViewAsType(source, R.id.mTxtLable1Item2, "field 'mTxtLable1Item2'", TextView.class);
    target.mTxtGroupBuyPrice = Utils.findRequiredViewAsType(source, R.id.mTxtGroupBuyPrice, "field 'mTxtGroupBuyPrice'", TextView.class);
    target.mTxtLable2Price = Utils.findRequiredViewAsType(source, R.id.mTxtLable2Price, "field 'mTxtLable2Price'", TextView.class);
    target.mTxtLable3Price = Utils.findRequiredViewAsType(source, R.id.mTxtLable3Price, "field 'mTxtLable3Price'", TextView.class);
    target.mTxtLable4Price = Utils.findRequiredViewAsType(source, R.id.mTxtLable4Price, "field 'mTxtLable4Price'", TextView.class);
    target.mTxtLable5Price = Utils.findRequiredViewAsType(source, R.id.mTxtLable5Price, "field 'mTxtLable5Price'", TextView.class);
    target.mTxtLable5Title = Utils.findRequiredViewAsType(source, R.id.mTxtLable5Title, "field 'mTxtLable5Title'", TextView.class);
    target.mGroupLable4 = Utils.findRequiredViewAsType(source, R.id.mGroupLable4, "field 'mGroupLable4'", Group.class);
    target.mGroupLable5 = Utils.findRequiredViewAsType(source, R.id.mGroupLable5, "field 'mGroupLable5'", Group.class);
    // Each listener is a DebouncingOnClickListener, which drops a click that arrives before the
    // previous debounced click has been released on the main thread, and passes the view to
    // target.onClick, where its id decides the action.
    view13 = Utils.findRequiredView(source, R.id.mTxtLable1Buy, "method 'onClick'");
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured constructor parameter, not the field, so clearing the field in
        // unbind does not stop forwarding; removing the listener does.
        target.onClick(p0);
      }
    });
    view14 = Utils.findRequiredView(source, R.id.mTxtGroupBuy, "method 'onClick'");
    view14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view15 = Utils.findRequiredView(source, R.id.mTxtLable2Buy, "method 'onClick'");
    view15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view16 = Utils.findRequiredView(source, R.id.mTxtLable3Buy, "method 'onClick'");
    view16.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view17 = Utils.findRequiredView(source, R.id.mTxtLable4Buy, "method 'onClick'");
    view17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view18 = Utils.findRequiredView(source, R.id.mTxtLable5Buy, "method 'onClick'");
    view18.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscountsActivity target = this.target;
    // Clearing target first makes a second unbind throw this IllegalStateException instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the bound views once the binding is
    // released.
    target.mNestedScroll = null;
    target.mGroupTitleGroup = null;
    target.mTxtLable1Price = null;
    target.mTxtLable1Item1 = null;
    target.mTxtLable1Item2 = null;
    target.mTxtGroupBuyPrice = null;
    target.mTxtLable2Price = null;
    target.mTxtLable3Price = null;
    target.mTxtLable4Price = null;
    target.mTxtLable5Price = null;
    target.mTxtLable5Title = null;
    target.mGroupLable4 = null;
    target.mGroupLable5 = null;

    // Listeners are removed before the references go; otherwise the buttons would still call into
    // target.onClick.
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
