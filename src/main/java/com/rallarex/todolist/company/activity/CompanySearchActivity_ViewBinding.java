/*
 * Binds CompanySearchActivity's views from the inflated layout and sends clicks on the clear icon
 * and the cancel button to its onClick, through debouncing listeners. The constructor fills the
 * activity's fields. unbind reverses this once: it nulls those fields and detaches both listeners.
 */
package com.rallarex.todolist.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class CompanySearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  public CompanySearchActivity target;

  public View imgEmptyView;

  public View cancelView;

  @UiThread
  public CompanySearchActivity_ViewBinding(CompanySearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.mEdtSearch, "field 'mEdtSearch'", EditText.class);
    // Fails with the given description if the layout lacks this id. This view is both stored in a
    // field and wired to onClick.
    view = Utils.findRequiredView(source, R.id.mImgEmpty, "field 'mImgEmpty' and method 'onClick'");
    target.mImgEmpty = Utils.castView(view, R.id.mImgEmpty, "field 'mImgEmpty'", ImageView.class);
    imgEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    // Cancel has only a click binding, with no field on the activity, so only this class keeps its
    // view.
    view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanySearchActivity target = this.target;
    // A second unbind call throws instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.mImgEmpty = null;
    target.mTab = null;
    target.mRecycler = null;

    // Removing the listeners stops the views from holding references to the activity after unbind.
    imgEmptyView.setOnClickListener(null);
    imgEmptyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
