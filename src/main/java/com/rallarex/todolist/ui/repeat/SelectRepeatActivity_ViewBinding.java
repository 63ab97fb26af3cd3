/*
 * Binds SelectRepeatActivity's mRecycler to the recycler_view view under the given root, after the
 * base binding has run, and clears that field again on unbind.
 */
package com.rallarex.todolist.ui.repeat;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;

public class SelectRepeatActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SelectRepeatActivity target;

  @UiThread
  public SelectRepeatActivity_ViewBinding(SelectRepeatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectRepeatActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;

    // The subclass field is cleared before the base class releases its own bindings.
    super.unbind();
  }
}
