/*
 * Finds the notice list by its id, mNoticeRecycler, and stores it in SharedNoticeActivity's
 * mRecycler field. unbind clears that field, and it throws if called a second time.
 */
package com.rallarex.todolist.ui.shared;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SharedNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SharedNoticeActivity target;

  @UiThread
  public SharedNoticeActivity_ViewBinding(SharedNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mNoticeRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SharedNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    super.unbind();
  }
}
