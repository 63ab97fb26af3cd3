/*
 * ButterKnife binding for CompanyFilterCriteriaActivity. It assigns the list and title bar to the
 * activity's fields by id and sets no click listeners. unbind nulls those two fields and throws if
 * it is called a second time.
 */
package com.rallarex.todolist.company.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallarex.basisframe.base.BaseActivity_ViewBinding;
import com.rallarex.todolist.R;
import com.rallarex.todolist.widget.NewTitleLayout;

public class CompanyFilterCriteriaActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CompanyFilterCriteriaActivity target;

  @UiThread
  public CompanyFilterCriteriaActivity_ViewBinding(CompanyFilterCriteriaActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the layout, so both views must
    // exist in activity_filter_criteria.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.newTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_filter_criteria, "field 'newTitleLayout'", NewTitleLayout.class);
  }

  @Override
  public void unbind() {
    CompanyFilterCriteriaActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.newTitleLayout = null;

    super.unbind();
  }
}
