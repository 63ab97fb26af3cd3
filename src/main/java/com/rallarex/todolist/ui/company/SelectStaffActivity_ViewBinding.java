/*
 * Binds SelectStaffActivity's views. It looks up the sure text view and the staff recycler inside
 * the given source view and routes sure clicks to the activity's onClick. On unbind it drops these
 * references and the click listener, then lets the base class clear its own bindings.
 */
package com.rallarex.todolist.ui.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SelectStaffActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectStaffActivity target;

  public View sureView;

  @UiThread
  public SelectStaffActivity_ViewBinding(SelectStaffActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the cast only checks the type, because the view
    // is kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.txtSure, "field 'mTxtSure' and method 'onClick'");
    Utils.castView(view, R.id.txtSure, "field 'mTxtSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerStaff, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectStaffActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    sureView.setOnClickListener(null);
    sureView = null;

    super.unbind();
  }
}
