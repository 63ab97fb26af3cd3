/*
 * Wires ActionActivity's RecyclerView field and its add button by id on construction, and undoes
 * both on unbind. The add button gets a debouncing click listener that forwards to the activity's
 * onClick. Unbind removes that listener, nulls the field and the stored view, and throws if called
 * a second time.
 */
package com.rallarex.todolist.ui.action;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class ActionActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ActionActivity target;

  public View clickableView2;

  @UiThread
  public ActionActivity_ViewBinding(final ActionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    // The button is kept in a field so unbind can detach its listener later.
    clickableView2 = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    // The debouncing listener drops rapid repeated clicks, so a double tap starts the create
    // screen only once.
    clickableView2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mRecycler = null;

    clickableView2.setOnClickListener(null);
    clickableView2 = null;

    super.unbind();
  }
}
