/*
 * Binds the manual RecyclerView of ManualActivity when the binding is created and clears it in
 * unbind, which throws if it is called a second time.
 */
package com.rallarex.todolist.ui.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class ManualActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ManualActivity target;

  @UiThread
  public ManualActivity_ViewBinding(ManualActivity target, View source) {
    super(target, source);

    this.target = target;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.manual_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the RecyclerView field is bound here; the activity inflates the header view itself.
    target.mRecycler = null;

    super.unbind();
  }
}
